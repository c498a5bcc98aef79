package app.calls.handlers;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Every call here needs API 28 or later: ImageDecoder, PrecomputedText, outline shadow colors and
 * the display cutout mode.
 */
public abstract class TextAndImageCompat {
    public static void setSoftwareAllocator(ImageDecoder decoder) {
        // In ImageDecoder, allocator constant 1 is the software allocator and 3 is the hardware
        // allocator.
        decoder.setAllocator(1);
    }

    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(3);
    }

    public static void setDefaultMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(0);
    }

    public static PrecomputedText.Params.Builder createPrecomputedParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void buildPrecomputedParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void clearSpotShadowColor(BottomAppBar appBar) {
        // A shadow color of 0 is fully transparent, which hides the shadow tint.
        appBar.setOutlineSpotShadowColor(0);
    }

    public static void clearAmbientShadowColor(BottomAppBar appBar) {
        appBar.setOutlineAmbientShadowColor(0);
    }

    // Only reads the field; the value is not used.
    public static void readCutoutMode(WindowManager.LayoutParams layoutParams) {
        int layoutInDisplayCutoutMode = layoutParams.layoutInDisplayCutoutMode;
    }
}
