package com.mireno.game;

import app.login.LoginUtils;
import app.ui.dialog.AppUtil;
import model.ProfileModel;

class ReportTask implements Runnable {
    final ReportCallback callback;
    final ProfileModel report;

    ReportTask(ReportCallback callback, ProfileModel report) {
        this.callback = callback;
        this.report = report;
    }

    @Override
    public void run() {
        // A null report is ignored. Otherwise its profile fills the session user and sets the push
        // alias, with login type 1.
        if (report != null) {
            LoginUtils.saveUserInfoAndInit(AppUtil.getAppContext(), report.getProfile(), 1);
        }
    }
}
