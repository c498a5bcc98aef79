/*
 * Static wrappers, each making one call from newer Android APIs: choosing the allocator and memory
 * policy of an ImageDecoder, creating and building PrecomputedText parameters, making a
 * BottomAppBar's outline shadows transparent, and reading a window's cutout mode. No method checks
 * the API level, so callers must.
 */
package app.calls.handlers;

import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class TextAndImageCompat {
    public static void setSoftwareAllocator(ImageDecoder decoder) {
        // Software allocation keeps the pixels in ordinary memory, where they can be read and
        // changed.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setHardwareAllocator(ImageDecoder decoder) {
        // Hardware allocation keeps the pixels in graphics memory, suited only to drawing.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
        // Lets the decoder save memory at some cost in quality.
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static PrecomputedText.Params.Builder createPrecomputedParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void buildPrecomputedParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void clearSpotShadowColor(BottomAppBar appBar) {
        // A transparent spot shadow hides that part of the elevation shadow without changing the
        // elevation.
        appBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }

    public static void clearAmbientShadowColor(BottomAppBar appBar) {
        appBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    // Only reads the field; the value is not used.
    public static void readCutoutMode(WindowManager.LayoutParams layoutParams) {
        int layoutInDisplayCutoutMode = layoutParams.layoutInDisplayCutoutMode;
    }
}
