package app.main.contract;

import com.jalsavex.zhiwu.main.entity.BottomNotifyEntity;

import app.base.view.BaseView;

/**
 * View callbacks that show a fetched bottom notification entity or hide that area.
 */
public interface BottomNotifyView extends BaseView {

    void showBottomNotify(BottomNotifyEntity bottomNotifyEntity);

    void hideBottomNotify();

}
