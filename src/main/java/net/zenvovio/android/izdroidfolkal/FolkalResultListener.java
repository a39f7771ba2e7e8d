package net.zenvovio.android.izdroidfolkal;

import java.io.File;

/**
 * Listens for results from Folkal
 */
public interface FolkalResultListener {
    /** Result image file */
    void onSuccess(File imageFile);
    /**
     * Called instead of onSuccess when no result file is produced.
     */
    void onFail();
}
