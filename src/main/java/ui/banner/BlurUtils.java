package ui.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {

    /**
     * Returns a new blurred bitmap at 40% of the input size and leaves the input unchanged. For
     * example, 1000x500 becomes 400x200.
     */
    public static Bitmap blurBitmap(Context context, Bitmap image, float blurRadius) {
        // Downscaling first means the blur runs over fewer pixels.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * DOWNSCALE_RATIO), Math.round(image.getHeight() * DOWNSCALE_RATIO), false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // Create the Renderscript instance that will do the work.
        RenderScript rs = RenderScript.create(context);

        // Allocate memory for RenderScript to work with.
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // Create the Intrinsic Blur Object.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // ScriptIntrinsicBlur only accepts a radius above 0 and up to 25; any other value throws.
        theIntrinsic.setRadius(blurRadius);
        theIntrinsic.setInput(tmpIn);

        // Perform the Renderscript.
        theIntrinsic.forEach(tmpOut);

        // Copy the final bitmap created by the out Allocation to the outBitmap.
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return outputBitmap;
    }

    public static final float DOWNSCALE_RATIO = 0.4f;
}
