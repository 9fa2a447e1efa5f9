/*
 * onCreate runs setContentView, ButterKnife binding and initViews in that order, so initViews can
 * already use the bound view fields.
 */
package cn.dorrivio.vod.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the screen's layout, binds its views with ButterKnife, then calls initViews(). The binding is
 * cleared when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    /**
     * The layout resource given to setContentView before binding.
     */
    public abstract int getLayoutId();

    public void initViews() {
    }

    @Override
    protected void onDestroy() {
        // Unbinding comes before super.onDestroy; ButterKnife's unbind sets the bound view fields
        // back to null.
        unbinder.unbind();
        super.onDestroy();
    }
}
