/*
 * Turns each download status callback into an event passed to the inherited sendEvent. One
 * constructor fills the inherited listener field and the other fills the inherited dispatcher
 * field. The idle callback sends only an event id, while the other callbacks also attach a result
 * whose value set wraps the callback's arguments. When isBlocked() is true, sendEvent is called
 * with a null payload instead.
 */
package com.bytedance.sdk.openadsdk.api.download;

import valueset.ResultBuilder;
import valueset.TriggerCreator;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.CallbackBridge;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

import java.util.function.Function;

public class DownloadStatusBridge extends CallbackBridge implements DownloadStatusChangeListener {

    /**
     * Each constructor sets only one of listener or dispatcher and leaves the other untouched.
     */
    public DownloadStatusBridge(EventListener eventListener) {
        this.listener = eventListener;
    }

    public DownloadStatusBridge(Function<SparseArray<Object>, Object> dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onIdle() {
        sendEvent(223600);
    }

    @Override
    public void onDownloadStart(@NonNull DownloadModel downloadModel, @Nullable DownloadController downloadController) {
        // The model and controller are wrapped in new objects for each start event, under keys
        // 223201 and 223203.
        sendEvent(223601, isBlocked() ? null : ResultBuilder.create().setValueSet(
                TriggerCreator.builder()
                        .putObject(223201, new DownloadBridge(downloadModel))
                        .putObject(223203, new ControllerWrapper(downloadController))
                        .build()
        ).get());
    }

    @Override
    public void onDownloadActive(DownloadShortInfo downloadShortInfo, int i) {

        // Active and paused events carry the same keys: the wrapped short info under 223607 and
        // the int argument under 223608.
        sendEvent(223602, isBlocked() ? null : ResultBuilder.create().setValueSet(
                TriggerCreator.builder()
                        .putObject(223607, new ShortInfoWrapper(downloadShortInfo))
                        .putInt(223608, i)
                        .build()
        ).get());
    }

    @Override
    public void onDownloadPaused(DownloadShortInfo downloadShortInfo, int i) {

        sendEvent(223603, isBlocked() ? null : ResultBuilder.create().setValueSet(
                TriggerCreator.builder()
                        .putObject(223607, new ShortInfoWrapper(downloadShortInfo))
                        .putInt(223608, i)
                        .build()
        ).get());
    }

    @Override
    public void onDownloadFailed(DownloadShortInfo downloadShortInfo) {
        // Failed, finished and installed events carry only the wrapped short info under 223607.
        sendEvent(223604, isBlocked() ? null : ResultBuilder.create().setValueSet(
                TriggerCreator.builder()
                        .putObject(223607, new ShortInfoWrapper(downloadShortInfo))
                        .build()
        ).get());
    }

    @Override
    public void onDownloadFinished(DownloadShortInfo downloadShortInfo) {
        sendEvent(223606, isBlocked() ? null : ResultBuilder.create().setValueSet(
                TriggerCreator.builder()
                        .putObject(223607, new ShortInfoWrapper(downloadShortInfo))
                        .build()
        ).get());
    }

    @Override
    public void onInstalled(DownloadShortInfo downloadShortInfo) {
        // Installed sends event id 223605 while finished sends 223606, so the ids do not follow
        // the order of the callbacks in this class.
        sendEvent(223605, isBlocked() ? null : ResultBuilder.create().setValueSet(
                TriggerCreator.builder()
                        .putObject(223607, new ShortInfoWrapper(downloadShortInfo))
                        .build()
        ).get());
    }

}
