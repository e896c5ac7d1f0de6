// Stand-in for azhon appupdate (com.azhon.appupdate): update-dialog button callback.
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    void onButtonClick(int id);
}
