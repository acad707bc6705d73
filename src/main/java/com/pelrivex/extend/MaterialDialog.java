/*
 * Wraps AlertDialog.Builder. Title, message and buttons go straight into the builder, while
 * cancel-on-outside-touch and the dismiss listener wait in fields and are applied to each dialog
 * that show() creates. dismiss() and the button callbacks act on the dialog from the most recent
 * show().
 */
package com.pelrivex.extend;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A message dialog with chained setters. Each button closes the dialog and hands its own view to
 * the View.OnClickListener given for it. Every show() builds the dialog anew from the setters.
 */
public class MaterialDialog {
	private AlertDialog.Builder builder;
	private AlertDialog dialog;
	/**
	 * Defaults to true, so an outside touch closes the dialog unless the caller turns this off.
	 */
	private boolean canceledOnTouchOutside = true;
	private DialogInterface.OnDismissListener onDismissListener;

	public MaterialDialog(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public MaterialDialog setTitle(CharSequence title) {
		builder.setTitle(title);
		return this;
	}

	public MaterialDialog setMessage(CharSequence message) {
		builder.setMessage(message);
		return this;
	}

	public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
		builder.setPositiveButton(text, toDialogListener(listener));
		return this;
	}

	public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
		builder.setNegativeButton(text, toDialogListener(listener));
		return this;
	}

	public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
		canceledOnTouchOutside = cancel;
		return this;
	}

	public MaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
		onDismissListener = listener;
		return this;
	}

	public void show() {
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.setOnDismissListener(onDismissListener);
		dialog.show();
	}

	public void dismiss() {
		// Calling dismiss before any show() does nothing, since no dialog exists yet.
		if (dialog != null)
			dialog.dismiss();
	}

	private DialogInterface.OnClickListener toDialogListener(final View.OnClickListener listener) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				// which is the BUTTON_POSITIVE or BUTTON_NEGATIVE constant, so getButton returns
				// the clicked button. dialog is read at click time, so it is the dialog that
				// show() made last; the listener must not be null.
				listener.onClick(dialog.getButton(which));
			}
		};
	}
}
