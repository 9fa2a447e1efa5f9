/*
 * Animates a scrolling background picture. The constructor decodes the bg_dl drawable and scales
 * it to three screen widths by one screen height. It then starts a timer that sends message 1 to a
 * handler every 7 ms. The handler lowers the horizontal offset by 0.09 on each tick, resets it to
 * 0 once it reaches -80 or below, and invalidates the view, so onDraw repaints the scaled bitmap
 * shifted left by that offset. The timer is cancelled when the view leaves its window.
 */
package cn.dorrivio.vod.ui.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import cn.dorrivio.vod.R;

import java.util.Timer;
import java.util.TimerTask;

public class MyImageView extends ImageView {

    public Bitmap originalBitmap;//原图片
    public Bitmap scaledBitmap; //缩放后的图片

    public double scrollOffset = 0.00f; //滚动方向的图片偏移量

    public Timer timer;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取屏幕的尺寸 (像素为单位)
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // 解码原图片
        originalBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_dl);

        // 缩放为屏幕宽度的3倍、高度与屏幕相同
        scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, screenWidth * 3, screenHeight, true);// 最后一个参数表示是否对图片进行过滤

        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == 1){
                    // 对X坐标进行更新：
                    Log.i("TAG", "-----" + getScrollOffset(MyImageView.this));
                    // With a 0.09 step, the offset falls from 0 to -80 in about 889 ticks, roughly
                    // six seconds at 7 ms each, then jumps back to 0, so it stays between about
                    // -80 and 0.
                    if (getScrollOffset(MyImageView.this) <= -80) {
                        setScrollOffset(MyImageView.this, 0); //回到0点
                    }  else {
                        setScrollOffset(MyImageView.this, getScrollOffset(MyImageView.this) - 0.09); //每次减少0.09
                    }
                }
                //刷新图片显示
                MyImageView.this.invalidate();
            }
        };

        //如下定义一个定时器timer（主要用于驱动上面的handler）：
        timer = new Timer();
        // With a delay of 0 and a period of 7 ms, run() executes on the timer's own thread, so it
        // only sends a message and leaves the offset update and the redraw to the handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);   //发送消息1
            }
        }, 0, 7);
    }

    // The screen is closed: stop the timer, which would otherwise hold this view for ever.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
    }

    /**
     * The offset is cast to float and used as the bitmap's left x coordinate, so negative values
     * slide the picture left and only the part inside the view's bounds is shown.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Log.i("TAG", "-----onDraw");

        // 创建临时变量
        final Bitmap tempBitmap = Bitmap.createBitmap(scaledBitmap);

        //在画布上绘制图片，参数二是水平偏移量（图片从右往左滚动）
        canvas.drawBitmap(scaledBitmap,
                (float) getScrollOffset(this),
                0,
                null);
    }

    //下面是滚动方向的图片偏移量：
    public static double getScrollOffset(MyImageView view) {
        return view.scrollOffset;
    }

    public static double setScrollOffset(MyImageView view, double x) {
        view.scrollOffset = x;
        return view.scrollOffset;
    }
}
