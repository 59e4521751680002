// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), whose renderer needs Android-only native pdfium.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/** The handle dragged to scroll through a book; nothing is drawn here. */
public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
