/*
 * Shows the activity_alder layout and closes the screen when the back image is tapped.
 */
package cn.dorrivio.vod.ui.play;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.dorrivio.vod.R;
import cn.dorrivio.vod.base.BaseActivity;

public class AlderActivity extends BaseActivity {
    @BindView(R.id.iv_alder_back)
    public ImageView iv_alder_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alder;
    }

    @Override
    public void initViews() {
        super.initViews();
        iv_alder_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() ends only this activity, so the screen below it in the back stack shows
                // again.
                finish();
            }
        });
    }
}
