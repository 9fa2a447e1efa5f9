/*
 * Butter Knife binding for AlderActivity: a constructor looks up iv_alder_back in the given view
 * and stores it in the activity, and unbind() clears both that field and the target.
 */
package cn.dorrivio.vod.ui.play;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dorrivio.vod.R;

public class AlderActivity_ViewBinding implements Unbinder {
    public AlderActivity target;

    @UiThread
    public AlderActivity_ViewBinding(AlderActivity target) {
        // The decor view contains the whole window, so the lookup covers the activity's content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlderActivity_ViewBinding(AlderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not
        // an ImageView.
        target.iv_alder_back = Utils.findRequiredViewAsType(source, R.id.iv_alder_back, "field 'iv_alder_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlderActivity target = this.target;
        // Because the target is set to null on the first call, a second unbind() throws instead of
        // silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_alder_back = null;
    }
}
