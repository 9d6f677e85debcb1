/*
 * Downloads a PDF from the URL in the "url" intent extra, using OkGo's shared OkHttp client. Each
 * page is drawn to a bitmap on the callback thread, and the bitmaps are then posted to the UI
 * thread and stacked in llPages. A loading dialog opens before the request, and both network
 * callbacks end in showPages, which dismisses it. A null or empty page list stands for any failure
 * and shows a toast instead of pages.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Utils.ShowLoads;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 查看协议: downloads the PDF at the "url" extra and shows its pages one under another, each drawn
 * by the platform's PdfRenderer at the screen's width.
 */
public class ShowPDFActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.ll_pages)
    LinearLayout llPages;

    @Override
    public int bindLayout() {
        return R.layout.activity_show_pdf;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("查看协议");
        // The dialog is dismissed only inside showPages, which both the failure and the response
        // callback reach.
        ShowLoads.showDialog(mContext);
        Request request = new Request.Builder().url(getIntent().getStringExtra("url")).build();
        // This is OkHttp's raw Callback, so both methods run off the main thread. That is why
        // rendering happens here and views are touched only through showPages.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // null is the shared failure signal; showPages turns it into the error toast.
                showPages(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<Bitmap> pages = null;
                try {
                    // A response outside the 2xx range leaves pages null, so the error toast shows
                    // rather than an attempt to read an error page as a PDF.
                    if (response.isSuccessful()) {
                        pages = render(response.body().bytes());
                    }
                } catch (IOException | RuntimeException e) {
                    pages = null;
                } finally {
                    // The response is closed on every path, so the connection is released even
                    // when rendering throws.
                    response.close();
                }
                showPages(pages);
            }
        });
    }

    @OnClick(R.id.backs_toolBar)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Runs off the main thread: PdfRenderer reads the file through a descriptor, so the download is
     * written to a cache file first.
     */
    private List<Bitmap> render(byte[] pdf) throws IOException {
        // PdfRenderer takes a seekable file descriptor, not a byte array, so the bytes go to a
        // temporary file in the app's cache directory first.
        File file = File.createTempFile("pdf", ".pdf", getCacheDir());
        List<Bitmap> pages = new ArrayList<>();
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(pdf);
            }
            // Pages are rendered at the full screen width, in pixels, so they fill the list width
            // without being scaled up.
            int width = getResources().getDisplayMetrics().widthPixels;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    // Each page is closed by try-with-resources before the next openPage, because
                    // PdfRenderer allows only one page to be open at a time.
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        // The height keeps the page's aspect ratio, using integer arithmetic that
                        // multiplies before dividing. At width 1080 and a 612×792 page,
                        // 1080*792/612 = 1397 after truncation; dividing first would give
                        // 1080*(792/612) = 1080.
                        Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                        // A new ARGB_8888 bitmap starts fully transparent and render paints only
                        // page content, so the bitmap is filled white first; otherwise blank areas
                        // would show what is behind them.
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        pages.add(bitmap);
                    }
                }
            }
        } finally {
            // The temporary file is deleted whether rendering succeeded or threw.
            file.delete();
        }
        return pages;
    }

    /**
     * The only place that touches views after the download, so it is always posted to the UI
     * thread.
     */
    private void showPages(final List<Bitmap> pages) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowLoads.dissMissDialog();
                // Failure (null) and a zero-page document (empty) both end here with the toast and
                // no views added.
                if (pages == null || pages.isEmpty()) {
                    ToastUtils.showShortToast(mContext, "协议文件打开失败");
                    return;
                }
                for (Bitmap bitmap : pages) {
                    ImageView imageView = new ImageView(mContext);
                    // adjustViewBounds with a MATCH_PARENT width and a WRAP_CONTENT height lets
                    // each ImageView take its height from the bitmap's aspect ratio.
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    llPages.addView(imageView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        });
    }
}
