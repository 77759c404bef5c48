/*
 * Holds a label string and its value string as public fields.
 */
package unnamed;

import cn.zhui.client3613581.view.ActionView;

public final class LabelPair {
	public String label;
	public String value;

	public LabelPair(ActionView view, String label, String value) {
		this.label = label;
		this.value = value;
	}
}
