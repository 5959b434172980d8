// Stand-in for AndroidPdfViewer's PDFView: shows the pages of a PDF file, rendered by
// android.graphics.pdf.PdfRenderer, in a scrolling list; where the renderer cannot render them it
// shows the file's page count instead.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {

    /**
     * A page object of the file: "/Type /Page", but not the "/Type /Pages" of the page tree.
     */
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * The app asks for the library's defaults (swipe on, pages one below the other, first page
     * first), which are all the stand-in shows.
     */
    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public void load() {
            PDFView.this.load(file);
        }
    }

    private void load(File file) {
        removeAllViews();
        LinearLayout pages = new LinearLayout(getContext());
        pages.setOrientation(LinearLayout.VERTICAL);

        if (renderPages(file, pages) == 0) {
            TextView info = new TextView(getContext());
            info.setGravity(Gravity.CENTER);
            info.setText(file.getName() + "\n共 " + countPages(file) + " 页");
            addView(info, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }

        ScrollView scroller = new ScrollView(getContext());
        scroller.addView(pages);
        addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Adds one image per page, scaled to the view's width, and returns how many it added: 0 when
     * the renderer cannot open or render the file.
     */
    private int renderPages(File file, LinearLayout pages) {
        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            try {
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                int count = renderer.getPageCount();
                for (int i = 0; i < count; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    try {
                        if (page.getWidth() <= 0 || page.getHeight() <= 0) {
                            return 0;
                        }
                        int height = width * page.getHeight() / page.getWidth();
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        pages.addView(image);
                    } finally {
                        page.close();
                    }
                }
                return count;
            } finally {
                renderer.close();
            }
        } catch (Exception e) {
            pages.removeAllViews();
            return 0;
        } catch (LinkageError e) {
            // no native renderer on this host
            pages.removeAllViews();
            return 0;
        }
    }

    private static int countPages(File file) {
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                byte[] data = new byte[(int) file.length()];
                int off = 0;
                int n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                    off += n;
                }
                Matcher m = PAGE_OBJECT.matcher(new String(data, 0, off, "ISO-8859-1"));
                int count = 0;
                while (m.find()) {
                    count++;
                }
                return count;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
