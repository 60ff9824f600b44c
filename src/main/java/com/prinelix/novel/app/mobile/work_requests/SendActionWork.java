/*
 * A WorkManager job that rebuilds a user action from its input data and sends it through the
 * injected NetworkDataSource. The constructor asks the application's component to inject this
 * worker, so actionRepository is set before doWork runs. doWork maps the numeric action to a name
 * and adds the creator and story ids only when they are present. It reports success once
 * postAction returns, or failure on any Throwable.
 */
package com.prinelix.novel.app.mobile.work_requests;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.model.PostActionModel;

import app.repository.NetworkDataSource;

import app.bridge.ActionTypeMapper;

public class SendActionWork extends Worker {
    NetworkDataSource actionRepository;

    public SendActionWork(Context appContext, WorkerParameters params) {
        super(appContext, params);
        RadioLyApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public Result doWork() {
        try {
            String entityId = getInputData().getString("entity_id");
            String entityType = getInputData().getString("entity_type");
            // A missing action key yields -1, and that value is still passed to ActionTypeMapper.
            int action = getInputData().getInt("action", -1);
            String creatorUid = getInputData().getString("creator_uid");
            String storyId = getInputData().getString("story_id");
            String progressAction = getInputData().getString("progress_action");
            String source = getInputData().getString("source");
            String algoName = getInputData().getString("algo_name");
            String moduleId = getInputData().getString("module_id");
            String moduleName = getInputData().getString("module_name");
            String actionOn = getInputData().getString("ACTION_ON");
            String tabName = getInputData().getString("TAB_NAME");

            PostActionModel postAction = new PostActionModel(entityId, entityType, ActionTypeMapper.getActionName(action), progressAction, source, algoName, moduleId, moduleName, actionOn, tabName);
            // Null or empty ids leave those fields of the model untouched.
            if(!TextUtils.isEmpty(creatorUid))
                postAction.setCreatorUid(creatorUid);
            if(!TextUtils.isEmpty(storyId))
                postAction.setStoryId(storyId);

            actionRepository.postAction(postAction);
            return Result.success();
        }catch (Throwable th){
            return Result.failure();
        }
    }
}
