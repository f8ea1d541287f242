// Stand-in for the PDF viewer's scroll handle type.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
