/*
 * A FileEncoder that also reports an int encode strategy chosen from the options.
 */
package image.decode;

import androidx.annotation.NonNull;

public interface StrategyFileEncoder extends FileEncoder {
    int getEncodeStrategy(@NonNull Options options);
}
