// Stand-in for the rating-dialog library's dialog (no registry serves that library): stars, a
// feedback field and a submit button that hands both to the callback.
package com.c.a.a;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class RatingDialog extends Dialog {
    public final RatingBar ratingBar;
    public final EditText feedback;
    public final Button submit;

    public RatingDialog(Context context, final RatingDialogListener callback) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        feedback = new EditText(context);
        feedback.setHint("Feedback");
        submit = new Button(context);
        submit.setText("Submit");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSubmit(ratingBar.getRating(), feedback.getText().toString());
                dismiss();
            }
        });
        root.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(feedback);
        root.addView(submit);
        setContentView(root);
    }
}
