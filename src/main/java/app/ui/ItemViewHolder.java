/*
 * Plain holder for one list row's widgets: container, title, selection radio button and thumbnail.
 * The fields stay null until assigned.
 */
package app.ui;

import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public class ItemViewHolder {
    public LinearLayout container;
    public MaterialTextView title;
    public MaterialRadioButton selectionRadio;
    public ShapeableImageView thumbnail;
}
