/*
 * Runs on the UI thread, posted by NoticeTimerTask, and flips the notice line once. It advances
 * the fragment's noticeIndex with wrap-around and writes the next notice into whichever of the two
 * text views is hidden. It then swaps their visibility with animations. The two views alternate on
 * every run.
 */
package app.main.fragments;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.jalsavex.zhiwu.R;

public class NoticeFlipRunnable implements Runnable {
    public final NoticeTimerTask timerTask;
    public NoticeFlipRunnable(NoticeTimerTask task) { this.timerTask = task; }
    @Override public void run() {
        TranslateAnimation inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(timerTask.fragment.getContext(), R.anim.rotate_style);
        TranslateAnimation outAnim = (TranslateAnimation) AnimationUtils.loadAnimation(timerTask.fragment.getContext(), R.anim.p_info_in_anim);
        timerTask.fragment.noticeIndex++;
        // Wraps the index, so with 3 notices it goes 2 to 0. With one notice the index stays 0,
        // but the views still alternate.
        if (timerTask.fragment.noticeIndex >= timerTask.entity.data.size()) timerTask.fragment.noticeIndex = 0;
        // swap the two text views, showing the next notice in the hidden one
        if (timerTask.firstView.getVisibility() == View.VISIBLE) {
            timerTask.secondView.setText(timerTask.entity.data.get(timerTask.fragment.noticeIndex).msg_content);
            // The outgoing view gets rotate_style and the incoming one gets p_info_in_anim.
            // Selection moves with visibility so that only the shown view is selected.
            timerTask.firstView.setAnimation(inAnim);
            timerTask.firstView.setSelected(false);
            timerTask.firstView.setVisibility(View.GONE);
            timerTask.secondView.setVisibility(View.VISIBLE);
            timerTask.secondView.setSelected(true);
            timerTask.secondView.setAnimation(outAnim);
        } else {
            timerTask.firstView.setText(timerTask.entity.data.get(timerTask.fragment.noticeIndex).msg_content);
            timerTask.secondView.setAnimation(inAnim);
            timerTask.secondView.setSelected(false);
            timerTask.secondView.setVisibility(View.GONE);
            timerTask.firstView.setVisibility(View.VISIBLE);
            timerTask.firstView.setSelected(true);
            timerTask.firstView.setAnimation(outAnim);
        }
    }
}
