/*
 * Shows a customer's contract as a PDF. On launch it hands the customer id to the presenter. The
 * presenter's response gives a file URL, which is queued on the shared DownloadManager with the
 * session headers. When a download finishes, the fragment checks that it owns the task and then
 * loads the file into the PDF view on the main thread. The flow runs in order: initData, then
 * getLaunchPageParameter, then showProjectInfo, then downloadPdfUrl, then onDownloadResultChanged,
 * then showPdf.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.manager.download.DownloadManager;
import com.selsavex.blossom.construction.reconsitution.manager.download.DownloadTask;
import com.selsavex.blossom.construction.reconsitution.manager.download.OnDownloadListener;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.GetContractFileResp;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.utils.FileUtils;
import com.selsavex.utils.LogUtils;
import com.selsavex.utils.ToastUtils;

import java.io.File;

public class GetContractFileFragment extends PageReqFragment<GetContractFileStructure.GetContractFileStructurePresenter>
        implements GetContractFileStructure.View, OnDownloadListener{

    /**
     * Read once in initData and used only to build the launch parameters, so it is null if the
     * intent carried no "customerId" extra.
     */
    private String mCustomerId;

    @BindView(R.id.pdf_view)
    PDFView mPDFView;
    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;


    @Override
    protected GetContractFileStructure.GetContractFileStructurePresenterImpl buildPresenter() {
        return new GetContractFileStructure.GetContractFileStructurePresenterImpl();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCustomerId = intent.getStringExtra("customerId");
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
    }

    /**
     * The key "customerId" must match what GetContractFileStructurePresenterImpl.launchPage reads
     * back.
     */
    @Override
    public ParameterMap getLaunchPageParameter() {
        ParameterMap parameterMap = new ParameterMap();
        parameterMap.put("customerId", mCustomerId);
        return parameterMap;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_get_contract_file;
    }

    public void downloadPdfUrl(String url) {
        // The cache name is the URL's last path segment, slash included, plus ".qpdf". For
        // example, ".../files/a.pdf" gives "/a.pdf.qpdf". A URL with no '/' makes lastIndexOf
        // return -1, and substring then throws.
        File file = FileUtils.getCacheFile(getActivity(), url.substring(url.lastIndexOf('/')) + ".qpdf");
        LogUtils.i("file exits=%b ,path:%s", file.exists(), file.getAbsolutePath());
        // The flag stores this fragment's hashCode so the result callback can skip tasks started
        // by other listeners of the same manager.
        DownloadTask downloadTask = new DownloadTask()
                .setUrl(url)
                .setPath(file.getAbsolutePath())
                .setHeaders(SessionManager.getInstance().getReqestHeaderMap())
                .setFlag(hashCode());
        LogUtils.i("hashCode=%d",hashCode());
        // The fragment registers itself as a listener before queuing, so it receives the progress,
        // status and result callbacks for this task.
        DownloadManager.getInstance().register(this).addDownloadTask(downloadTask);
    }

    @Override
    public void onDownloadProgressChanged(DownloadTask downloadTask) {

    }

    @Override
    public void onDownloadStatusChanged(DownloadTask downloadTask) {
        LogUtils.i("onDownloadResultChanged status=%d", downloadTask.getStatus());
    }

    /**
     * Both conditions must hold before the file is shown: a result of 1 and a flag equal to this
     * fragment's hashCode.
     */
    @Override
    public void onDownloadResultChanged(DownloadTask downloadTask) {
        LogUtils.i("onDownloadResultChanged result=%d, flag=%d, path=%s",
                downloadTask.getResult(),
                downloadTask.getFlag(),
                downloadTask.getPath());
        LogUtils.i("compare result=%b, flag compare=%b",
                downloadTask.getResult() == 1,
                downloadTask.getFlag() == hashCode());
        // only a successful download started by this fragment is shown
        if (downloadTask.getResult() == 1 &&
                downloadTask.getFlag() == hashCode()) {

            showPdf(downloadTask.getPath());
            
        } else {
            downloadTask.getFlag();
            hashCode();
        }
    }

    public void showPdf(final String path) {
        // Download callbacks are not assumed to run on the UI thread, so the file check and the
        // view update are posted to the main thread.
        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                File f = new File(path);
                // A missing file or a zero-length file counts as a failed download, and the user
                // gets a toast instead of an empty viewer.
                if (!f.exists() || f.length() <= 0) {
                    ToastUtils.show("协议书下载失败");

                } else {

                    // The viewer opens on page 0 with vertical swiping.
                    mPDFView.fromFile(f)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .defaultPage(0)
                            .swipeHorizontal(false)
                            .load();
                }
            }
        });
    }

    @Override
    public void showProjectInfo(GetContractFileResp info) {
        // The URL comes from the response's contract_file field. A null result or a null URL is
        // not guarded here.
        downloadPdfUrl(info.getResult().getContract_file());
    }
}
