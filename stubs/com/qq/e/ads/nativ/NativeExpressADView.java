// A stand-in for Tencent's ad SDK: a template ad's view. A placeholder that shows: a blue block with
// the slot id as text, and a close button that reports the ad's close.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;

    public NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        TextView block = new TextView(context);
        block.setText(posId);
        block.setTextColor(Color.WHITE);
        block.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        block.setGravity(Gravity.CENTER);
        block.setMinHeight(160);
        addView(block, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Button close = new Button(context);
        close.setText("Close ad");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeExpressADView.this.listener.onADClosed(NativeExpressADView.this);
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Here render always reports success, whereas Tencent's SDK can also end a render in
     * onRenderFail.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(NativeExpressADView.this);
            }
        });
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
