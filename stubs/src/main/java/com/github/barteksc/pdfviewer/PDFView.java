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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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

    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal = false;
        private int defaultPage = 0;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public void load() {
            PDFView.this.load(file, enableSwipe, swipeHorizontal, defaultPage);
        }
    }

    private void load(File file, boolean enableSwipe, boolean swipeHorizontal, final int defaultPage) {
        removeAllViews();
        final LinearLayout pages = new LinearLayout(getContext());
        pages.setOrientation(swipeHorizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

        int rendered = renderPages(file, pages, swipeHorizontal);
        if (rendered == 0) {
            TextView info = new TextView(getContext());
            info.setGravity(Gravity.CENTER);
            info.setText(file.getName() + "\n共 " + countPages(file) + " 页");
            addView(info, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }

        final FrameLayout scroller = swipeHorizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        if (!enableSwipe) {
            // Swallowing the touches keeps the pages from scrolling.
            scroller.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        scroller.addView(pages);
        addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scroller.post(new Runnable() {
            @Override
            public void run() {
                View page = pages.getChildAt(defaultPage);
                if (page != null) {
                    scroller.scrollTo(page.getLeft(), page.getTop());
                }
            }
        });
    }

    /**
     * Adds one image per page, scaled to the view's width (or height when the pages run side by
     * side), and returns how many it added: 0 when the renderer cannot open or render the file.
     */
    private int renderPages(File file, LinearLayout pages, boolean swipeHorizontal) {
        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            try {
                int size = swipeHorizontal ? getHeight() : getWidth();
                if (size <= 0) {
                    size = swipeHorizontal ? getResources().getDisplayMetrics().heightPixels
                            : getResources().getDisplayMetrics().widthPixels;
                }
                int count = renderer.getPageCount();
                for (int i = 0; i < count; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    try {
                        if (page.getWidth() <= 0 || page.getHeight() <= 0) {
                            return 0;
                        }
                        int width = swipeHorizontal ? size * page.getWidth() / page.getHeight() : size;
                        int height = swipeHorizontal ? size : size * page.getHeight() / page.getWidth();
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
