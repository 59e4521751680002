// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), whose renderer needs Android-only native pdfium.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH
}
