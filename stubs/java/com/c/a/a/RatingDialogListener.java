// Stand-in for the rating-dialog library's submit callback (no registry serves that library).
package com.c.a.a;

public interface RatingDialogListener {
    void onSubmit(float rating, String feedback);
}
