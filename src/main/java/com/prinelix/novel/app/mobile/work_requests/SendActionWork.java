package com.prinelix.novel.app.mobile.work_requests;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.model.PostActionModel;

import app.repository.NetworkDataSource;

import actions.ActionTypeMapper;

/**
 * Posts one user action to the server in the background from values passed as work input.
 */
public class SendActionWork extends Worker {
    NetworkDataSource actionRepository;

    public SendActionWork(Context appContext, WorkerParameters params) {
        super(appContext, params);
        // The repository is injected here, so it is set before doWork can run.
        RadioLyApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public Result doWork() {
        try {
            String entityId = getInputData().k("entity_id");
            String entityType = getInputData().k("entity_type");
            // A missing action defaults to -1, which is still passed to ActionTypeMapper.
            int action = getInputData().i("action", -1);
            String creatorUid = getInputData().k("creator_uid");
            String storyId = getInputData().k("story_id");
            String progressAction = getInputData().k("progress_action");
            String source = getInputData().k("source");
            String algoName = getInputData().k("algo_name");
            String moduleId = getInputData().k("module_id");
            String moduleName = getInputData().k("module_name");
            String actionOn = getInputData().k("ACTION_ON");
            String tabName = getInputData().k("TAB_NAME");

            PostActionModel postAction = new PostActionModel(entityId, entityType, ActionTypeMapper.map(action), progressAction, source, algoName, moduleId, moduleName, actionOn, tabName);
            // Creator and story ids are set only when non-empty, so blank values are never sent.
            if(!TextUtils.isEmpty(creatorUid))
                postAction.setCreatorUid(creatorUid);
            if(!TextUtils.isEmpty(storyId))
                postAction.setStoryId(storyId);

            actionRepository.postAction(postAction);
            return Result.c();
        }catch (Throwable th){
            return Result.a();
        }
    }
}
