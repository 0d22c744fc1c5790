package com.draleren.systems.discoverdhofar;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1004: { // connecting
			if (msg.obj != null && msg.obj instanceof String) {

				// Get url we are connecting to...
				String url = (String) msg.obj;

				if (url.length() > 16) {
					url = url.substring(0, 15) + "...";
				}

				String title = activity
						.getString(R.string.progress_dialog_title_connecting);
				String message = activity
						.getString(R.string.progress_dialog_message_prefix_connecting)
						+ " " + url;

				// First we need to discard the old loading screen if there is
				// one.
				activity.dismissLoading();

				// Create a loading dialog without a progress bar.
				activity.loadingDialog = new ProgressDialog(activity);
				activity.loadingDialog.setTitle(title);
				activity.loadingDialog.setMessage(message);
				activity.loadingDialog
						.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				activity.loadingDialog.setIndeterminate(true);

				// Set some cancel stuff...
				Message dismissMessage = Message.obtain(this,
						1003);
				activity.loadingDialog.setCancelMessage(dismissMessage);

				// Show the dialog.
				activity.loadingDialog.show();
			}
			break;
		}

		case 1000: { // start file download
			if (msg.obj != null && msg.obj instanceof String) {
				// arg1 = file length, obj = file name.
				int fileLength = msg.arg1;
				String filename = (String) msg.obj;

				String title = activity
						.getString(R.string.progress_dialog_title_downloading);
				String message = activity
						.getString(R.string.progress_dialog_message_prefix_downloading)
						+ " " + filename;

				// First we need to discard the old loading screen if there is
				// one.
				activity.dismissLoading();

				// Create a loading dialog with a horizontal progress bar.
				activity.loadingDialog = new ProgressDialog(activity);
				activity.loadingDialog.setTitle(title);
				activity.loadingDialog.setMessage(message);
				activity.loadingDialog
						.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				activity.loadingDialog.setProgress(0);
				activity.loadingDialog.setMax(fileLength);

				// Set some cancel stuff...
				Message dismissMessage = Message.obtain(this,
						1003);
				activity.loadingDialog.setCancelMessage(dismissMessage);
				activity.loadingDialog.setCancelable(true);

				// Show the dialog.
				activity.loadingDialog.show();
			}
			break;
		}

		case 1002: { // update file progress
			if (activity.loadingDialog != null) {
				// arg1 = current progress.
				int currentPosition = msg.arg1;
				activity.loadingDialog.setProgress(currentPosition);
			}
			break;
		}

		case 1001: { // file download complete
			// Close the dialog.
			activity.dismissLoading();

			// Display toast message saying that download completed.
			String message = activity
					.getString(R.string.user_message_download_complete);
			activity.showToast(message);
			break;
		}

		case 1003: { // cancel file download
			// Cancel our thread.
			if (activity.downloadThread != null) {
				activity.downloadThread.interrupt();
			}

			// Kill our loading dialog.
			activity.dismissLoading();

			// Display toast message saying that download was canceled.
			String message = activity
					.getString(R.string.user_message_download_canceled);
			activity.showToast(message);
			break;
		}

		case 1005: { // update error
			if (msg.obj != null && msg.obj instanceof String) {
				String errorMessage = (String) msg.obj;

				// Close the dialog.
				activity.dismissLoading();

				// Display toast message saying that there was an error
				// message...
				activity.showToast(errorMessage);
			}
			break;
		}
		}
	}
}
