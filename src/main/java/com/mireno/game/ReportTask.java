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
        // A null report is ignored. Otherwise its profile sets the push alias with type 1.
        if (report != null) {
            LoginUtils.setPushAliasByType(AppUtil.getAppContext(), report.getProfile(), 1);
        }
    }
}
