/*
 * Click handler that opens the local settings screen from the activity held by the options list
 * adapter, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.LocalSettingsActivity;

final class SettingsOpenClick implements View.OnClickListener {
	SettingsOpenClick(OptionListAdapter settingsPanel) {
		this.settingsPanel = settingsPanel;
	}

	@Override
	final public void onClick(View view) {
		Intent intentLocalSettings = new Intent(settingsPanel.activity, LocalSettingsActivity.class);
	    settingsPanel.activity.startActivity(intentLocalSettings);
	}

	private OptionListAdapter settingsPanel;
}
