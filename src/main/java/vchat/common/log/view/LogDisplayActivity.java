/*
 * Shows saved log entries in a vertical RecyclerView. On creation it asks LogDelegate to save
 * pending logs through an ISave callback. Only when that callback reports completion does it read
 * the log file at LogDelegate's path on an IO thread. Each line is parsed as one JSON LogContent,
 * and the finished list is delivered on the main thread to LogDisplayAdapter. The subscriber is
 * kept in a field so onDestroy can stop delivery once the screen is gone.
 */
package vchat.common.log.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import vchat.common.R;
import vchat.common.log.ISave;
import vchat.common.log.LogDelegate;
import vchat.common.log.bean.LogContent;

public class LogDisplayActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    LogDisplayAdapter adapter;
    Subscriber subscriber;
    LinearLayout backLayout;

    /**
     * Builds the list one parsed line at a time. If the file is missing or a read fails, the error
     * is only logged and the entries collected so far are returned, which may be an empty list.
     */
    private ArrayList<LogContent> readLogFile(File file){
        ArrayList<LogContent> logContentArrayList = new ArrayList<>();
        try {
            InputStream instream = new FileInputStream(file);

            InputStreamReader inputreader = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line = "";
            // 每行是一条 Json 格式的日志
            while((line = buffreader.readLine()) != null){
                LogContent logContent = GsonUtil.fromJson(line, LogContent.class);
                logContentArrayList.add(logContent);
            }
            instream.close();
        }catch (FileNotFoundException e){
            Log.d("TestFile", "The File doesn't not exist.");
        }catch (IOException e){
            Log.d("TestFile", e.getMessage());
        }
        return logContentArrayList;
    }

    /**
     * Each call replaces the subscriber field, so onDestroy only unsubscribes the most recent
     * load.
     */
    private void loadLogs() {
        String path = LogDelegate.getInstance().getFilePath();
        File file = new File(path);
        subscriber = new Subscriber<ArrayList<LogContent>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<LogContent> logInfos) {
                // Replaces the adapter's whole item list with the freshly read file contents
                // rather than appending.
                adapter.setItems(logInfos);
            }
        };
        // subscribeOn moves the file read onto Schedulers.io, and observeOn returns the result to
        // the main thread, where the adapter may touch views.
        Observable.just(file)
                .map(new Func1<File, ArrayList<LogContent>>() {
                    @Override
                    public ArrayList<LogContent> call(File file) {
                        return readLogFile(file);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loading waits for the ISave completion callback, so the file is only read after LogDelegate
     * reports the save finished.
     */
    private void saveAndReloadLogs() {
        LogDelegate.getInstance().upload(new ISave() {
            @Override
            public void onComplete() {
                LogUtil.logObject("save finish");
                loadLogs();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_logdisplay);

        recyclerView = findViewById(R.id.log_recycleview);
        backLayout = findViewById(R.id.back_layout);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The -1 layout id is passed because LogDisplayAdapter inflates its own row layout in
        // createItemViewHolder.
        adapter = new LogDisplayAdapter(this, -1);
        recyclerView.setAdapter(adapter);
        
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts the save-then-load sequence; until it completes the list stays empty.
        saveAndReloadLogs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscriber is still null if the activity is destroyed before the save callback runs,
        // hence the check; unsubscribing stops onNext from reaching the adapter afterwards.
        if(subscriber != null){
            subscriber.unsubscribe();
        }
    }
}
