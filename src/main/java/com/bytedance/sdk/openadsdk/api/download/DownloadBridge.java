/*
 * Wraps a DownloadModel so that callers exchanging SparseArray or ValueSet data can read its
 * settings and trigger a few actions on it. Reads go through values(), which copies each getter's
 * result into a ValueSet under a fixed integer key. Actions arrive either through apply/dispatch,
 * which take the action id out of a SparseArray, or through call, which receives the id directly,
 * and both routes lead to the same four action methods. Every getter and action checks for a null
 * model, so a bridge built on null yields null, 0 or false for each value and ignores actions.
 */
package com.bytedance.sdk.openadsdk.api.download;

import valueset.TriggerCreator;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Implements both Bridge (call and values) and the raw Function entry point, so one instance
 * serves both calling styles.
 */
public class DownloadBridge implements Bridge, Function {

    /**
     * The only state: it is set once in the constructor and never reassigned, and values() reads
     * it live on each call rather than keeping a copy.
     */
    private DownloadModel model;

    /**
     * A null model is accepted; each method then falls back to a default value or does nothing
     * instead of throwing.
     */
    public DownloadBridge(DownloadModel model) {
        this.model = model;
    }

    @Override
    public Object apply(Object o) {
        // The unchecked cast throws ClassCastException if the argument is not a SparseArray, while
        // a null argument passes the cast and dispatch returns null for it.
        return dispatch((SparseArray<Object>) o);
    }

    // Runs the action whose id is stored under -99999987 in the given arguments.
    public Object dispatch(SparseArray<Object> objectSparseArray) {
        if (objectSparseArray == null) {
            return null;
        }
        // The raw array is turned into a ValueSet so that the action id and its parameter can be
        // read by key.
        ValueSet valueSet = TriggerCreator.from(objectSparseArray)
                .build();
        // For example, an array holding 223417 under -99999987 runs forceWifi and returns null,
        // and an id matching no case also returns null without doing anything.
        switch (valueSet.intValue(-99999987)) {
            case -99999986:
                // Instead of running an action, this case returns the whole snapshot from values()
                // as a SparseArray.
                return values().sparseArray();
            case 223417:
                forceWifi();
                break;
            case 223419:
                forceHideToast();
                break;
            case 223420:
                forceHideNotification();
                break;
            case 223430:
                // The new path is read from key 223431 of the arguments, and the result is
                // whatever the model's setFilePath returns, or null when there is no model.
                return setFilePath(valueSet.objectValue(223431, String.class));
        }
        return null;
    }

    @Override
    public <T> T call(int index, ValueSet value, Class<T> type) {
        // Runs the same actions as dispatch, but the id comes in as index and the value set is
        // read only for 223430; a null value there yields null instead of an exception.
        switch (index) {
            case 223417:
                forceWifi();
                break;
            case 223419:
                forceHideToast();
                break;
            case 223420:
                forceHideNotification();
                break;
            case 223430:
                if (value != null) {
                    // The cast to T is unchecked, so a caller asking for a type that does not
                    // match setFilePath's result gets a ClassCastException where it assigns the
                    // result, not here.
                    return (T) setFilePath(value.objectValue(223431, String.class));
                }
                break;
            default:
                break;
        }
        return null;
    }


    @Override
    public ValueSet values() {
        // A new ValueSet is built on each call, so it captures the model as it is at that moment,
        // and without a model every entry holds its getter's default. Keys 223417, 223419 and
        // 223420 are not filled here; those numbers serve as action ids in dispatch and call.
        return TriggerCreator.builder()
                .putString(223400, getDownloadUrl())
                .putObject(223401, getBackupUrls())
                .putString(223402, getNotificationJumpUrl())
                .putLong(223403, getId())
                .putString(223404, getMd5())
                .putLong(223405, getExpectFileLength())
                .putLong(223406, getExtraValue())
                .putString(223407, getName())
                .putString(223408, getMimeType())
                .putObject(223409,getHeaders())
                .putBoolean(223410, isShowToast())
                .putBoolean(223411,isShowNotification())
                .putBoolean(223412,isNeedWifi())
                .putBoolean(223413,isInExternalPublicDir())
                .putBoolean(223414,isVisibleInDownloadsUi())
                .putString(223415,getFilePath())
                .putString(223416,getFileName())
                .putObject(223418,getDownloadSettings())
                .putBoolean(223421,isNeedIndependentProcess())
                .putInt(223422,getVersionCode())
                .putString(223423,getVersionName())
                .putBoolean(223424,isAd())
                .putString(223425,getLogExtra())
                .putString(223426,getPackageName())
                .putString(223427,getAppIcon())
                .putObject(223428,getDeepLink())
                .putObject(223429,getClickTrackUrl())
                .putObject(223430,getExtra())
                .putInt(223431,getModelType())
                .putObject(223432,getQuickAppModel())
                .putBoolean(223433,autoInstallWithoutNotification())
                .putObject(223434,getDownloadFileUriProvider())
                .putBoolean(223435,shouldDownloadWithPatchApply())
                .putInt(223436,getExecutorGroup())
                .putInt(223437,getFunnelType())
                .putString(223438,getStartToast())
                .putString(223439,getSdkMonitorScene())
                .putBoolean(223440, autoInstall())
                .putBoolean(223441, distinctDir())
                .putBoolean(223442, isEnablePause())
                .build();
    }

    public String getDownloadUrl() {
        if (model != null) {
            return model.getDownloadUrl();
        }
        return null;
    }

    public List<String> getBackupUrls() {
        if (model != null) {
            return model.getBackupUrls();
        }
        return null;
    }

    public String getNotificationJumpUrl() {
        if (model != null) {
            return model.getNotificationJumpUrl();
        }
        return null;
    }

    /**
     * Primitive getters such as this one return 0 or false without a model, so values() can still
     * store a number or flag under every key.
     */
    public long getId() {
        if (model != null) {
            return model.getId();
        }
        return 0;
    }

    public String getMd5() {
        if (model != null) {
            return model.getMd5();
        }
        return null;
    }

    public long getExpectFileLength() {
        if (model != null) {
            return model.getExpectFileLength();
        }
        return 0;
    }

    public long getExtraValue() {
        if (model != null) {
            return model.getExtraValue();
        }
        return 0;
    }

    public String getName() {
        if (model != null) {
            return model.getName();
        }
        return null;
    }

    public String getMimeType() {
        if (model != null) {
            return model.getMimeType();
        }
        return null;
    }

    public Map<String, String> getHeaders() {
        if (model != null) {
            return model.getHeaders();
        }
        return null;
    }

    public boolean isShowToast() {
        if (model != null) {
            return model.isShowToast();
        }
        return false;
    }

    public boolean isShowNotification() {
        if (model != null) {
            return model.isShowNotification();
        }
        return false;
    }

    public boolean isNeedWifi() {
        if (model != null) {
            return model.isNeedWifi();
        }
        return false;
    }

    public boolean isInExternalPublicDir() {
        if (model != null) {
            return model.isInExternalPublicDir();
        }
        return false;
    }

    public boolean isVisibleInDownloadsUi() {
        if (model != null) {
            return model.isVisibleInDownloadsUi();
        }
        return false;
    }

    public String getFilePath() {
        if (model != null) {
            return model.getFilePath();
        }
        return null;
    }

    public String getFileName() {
        if (model != null) {
            return model.getFileName();
        }
        return null;
    }

    public JSONObject getDownloadSettings() {
        if (model != null) {
            return model.getDownloadSettings();
        }
        return null;
    }

    /**
     * The bridge name differs from the model method it reads; autoInstall and isEnablePause below
     * follow the same pattern.
     */
    public boolean isNeedIndependentProcess() {
        if (model != null) {
            return model.needIndependentProcess();
        }
        return false;
    }

    public int getVersionCode() {
        if (model != null) {
            return model.getVersionCode();
        }
        return 0;
    }

    public String getVersionName() {
        if (model != null) {
            return model.getVersionName();
        }
        return null;
    }

    public boolean isAd() {
        if (model != null) {
            return model.isAd();
        }
        return false;
    }

    public String getLogExtra() {
        if (model != null) {
            return model.getLogExtra();
        }
        return null;
    }

    public String getPackageName() {
        if (model != null) {
            return model.getPackageName();
        }
        return null;
    }

    public String getAppIcon() {
        if (model != null) {
            return model.getAppIcon();
        }
        return null;
    }

    public DeepLink getDeepLink() {
        if (model != null) {
            return model.getDeepLink();
        }
        return null;
    }

    public List<String> getClickTrackUrl() {
        if (model != null) {
            return model.getClickTrackUrl();
        }
        return null;
    }

    public JSONObject getExtra() {
        if (model != null) {
            return model.getExtra();
        }
        return null;
    }

    public int getModelType() {
        if (model != null) {
            return model.getModelType();
        }
        return 0;
    }

    public com.ss.android.download.api.model.fz getQuickAppModel() {
        if (model != null) {
            return model.getQuickAppModel();
        }
        return null;
    }

    public boolean autoInstallWithoutNotification() {
        if (model != null) {
            return model.autoInstallWithoutNotification();
        }
        return false;
    }

    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        if (model != null) {
            return model.getDownloadFileUriProvider();
        }
        return null;
    }

    public boolean shouldDownloadWithPatchApply() {
        if (model != null) {
            return model.shouldDownloadWithPatchApply();
        }
        return false;
    }

    public int getExecutorGroup() {
        if (model != null) {
            return model.getExecutorGroup();
        }
        return 0;
    }

    public int getFunnelType() {
        if (model != null) {
            return model.getFunnelType();
        }
        return 0;
    }

    public String getStartToast() {
        if(model != null) {
            return model.getStartToast();
        }
        return null;
    }

    public String getSdkMonitorScene(){
        if(model != null) {
            return model.getSdkMonitorScene();
        }
        return null;
    }

    public boolean autoInstall() {
        if (model != null) {
            return model.isAutoInstall();
        }
        return false;
    }

    public boolean distinctDir() {
        if (model != null) {
            return model.distinctDir();
        }
        return false;
    }

    /**
     * Action methods return nothing and do nothing without a model, and dispatch and call return
     * null after running them.
     */
    public void forceWifi() {
        if(model != null) {
            model.forceWifi();
        }
    }

    /**
     * Unlike the other actions, this one returns a value, which dispatch and call pass back to
     * their caller.
     */
    public DownloadModel setFilePath(String path) {
        if (model != null) {
            return model.setFilePath(path);
        }
        return null;
    }

    public void forceHideToast() {
        if(model != null) {
            model.forceHideToast();
        }
    }

    public void forceHideNotification() {
        if(model != null) {
            model.forceHideNotification();
        }
    }

    /**
     * Read by values() under key 223442, the last entry of the snapshot.
     */
    public boolean isEnablePause() {
        if (model != null) {
            return model.enablePause();
        }
        return false;
    }
}
