/*
 * Stand-in for the platform's PDF engine (android.graphics.pdf.PdfProcessor over the native pdfium, which
 * Robolectric doesn't have), so that PdfRenderer opens a file in the tests: it checks the PDF header, reads
 * the pages and each page's MediaBox (points) from the file, and renders a page as blank paper.
 */
package com.dalvonix.facaiwuliu;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(value = PdfProcessor.class, isInAndroidSdk = false)
public class ShadowPdfProcessor {
    /**
     * Matches a page dictionary. The (?![a-zA-Z]) lookahead skips "/Pages" tree nodes, and [^>]*?
     * keeps the MediaBox inside the same dictionary and after "/Type /Page". For example, "/Type
     * /Page /MediaBox [0 0 595 842]" yields width 595 and height 842. A MediaBox written before
     * /Type, or inherited from a parent node, is not matched.
     */
    private static final Pattern PAGE = Pattern.compile(
            "/Type\\s*/Page(?![a-zA-Z])[^>]*?/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    /**
     * One [width, height] pair per page, in the order the pages appear in the file text.
     */
    private final List<int[]> pages = new ArrayList<>();

    /**
     * This empty constructor keeps Robolectric from running the real engine's setup.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // the descriptor stays the renderer's to close
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns -1 at end of file, collecting the whole file in memory.
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        // ISO-8859-1 turns each byte into one char, so binary streams decode without errors and
        // text positions match byte positions.
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-") || !text.contains("%%EOF")) throw new IOException("file not in PDF format");
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            // Each size is rounded after subtracting the lower corner from the upper one. For
            // example, [0 0 612.5 792] gives 613 by 792.
            pages.add(new int[]{
                    Math.round(Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1))),
                    Math.round(Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2)))});
        }
        if (pages.isEmpty()) throw new IOException("no pages");
    }

    @Implementation
    protected int getNumPages() {
        return pages.size();
    }

    @Implementation
    protected int getPageWidth(int page) {
        // A page index outside the list throws IndexOutOfBoundsException.
        return pages.get(page)[0];
    }

    @Implementation
    protected int getPageHeight(int page) {
        return pages.get(page)[1];
    }

    @Implementation
    protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrinting) {
    }

    @Implementation
    protected void retainPage(int page) {
    }

    @Implementation
    protected void releasePage(int page) {
    }

    @Implementation
    protected void ensurePdfDestroyed() {
    }
}
