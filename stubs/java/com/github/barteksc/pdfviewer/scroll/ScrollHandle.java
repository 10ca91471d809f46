// Stand-in for android-pdf-viewer, written for this project.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
