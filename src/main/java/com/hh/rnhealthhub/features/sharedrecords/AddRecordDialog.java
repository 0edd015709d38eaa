/*
 * Dialog form for adding a shared-record recipient: a name, a phone number and a country chosen
 * through the hosting activity. The constructor inflates and wires every view, so showDialog can
 * be called straight away. Tapping the country name field only asks the CountryCodeClickListener
 * to show its list; the country fields are public. Save validates the input and may first write a
 * new device contact through a ContactsContract batch. It then hands the name, number and code to
 * the linked SelectedContactsPanel. Save, cancel and close all end by resetting the form and
 * dismissing.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.ValidationUtils;

import java.util.ArrayList;

public class AddRecordDialog extends Dialog implements View.OnClickListener
{

	/**
	 * Tag values set on the save, cancel and close views in setupView; onClick itself tells the
	 * buttons apart by view identity, not by these tags.
	 */
	public static final int TAG_CANCEL_BUTTON=100;
	public static final int TAG_CLOSE_BUTTON=110;
	public static final int TAG_SAVE_BUTTON=111;

	private EditText nameInput;
	public EditText recordPhNo;
	public EditText country_name;
	public EditText country_code;
	UbuntuRegularTextView addToContactsText;

	private TextView cancelButton, saveButton;
	private ImageView closeButton;
	CheckBox addToContactCheckBox;//add to phone contact checkbox
	private Context context;
	
	/**
	 * Receives each saved record; while it is null, a valid save does nothing and the dialog stays
	 * open.
	 */
	private SelectedContactsPanel contactsPanel;//link to SelectedContactsPanel

	private CountryCodeClickListener countryCodeListener;
	
	//interface to communicate with the activity - when country code is clicked
	public interface CountryCodeClickListener
	{
		//activity needs to show the country list layout
		void showCountryList();
	}
	
	public AddRecordDialog (Context context, CountryCodeClickListener countryCodeListener)
	{
		// Uses the app's AlertDialogTheme; setupView runs here so every field exists before any
		// public method is called.
		super(context, R.style.AlertDialogTheme);
		this.context = context;
		this.countryCodeListener = countryCodeListener;
		setupView();
	}
	
	
	private void setupView()
	{
		//Set no titlebar,
		configureWindow();
		
		//Set custom view and get all controls
		LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout root's own params are dropped; the next line sets
		// full width and wrap-content height instead.
		View view = inf.inflate(R.layout.add_record_view, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		closeButton = (ImageView) view.findViewById(R.id.record_strip_close_button);
		cancelButton = (TextView) view.findViewById(R.id.record_cancle_button);
		saveButton = (TextView) view.findViewById(R.id.record_save_button);
		nameInput = (EditText) view.findViewById(R.id.record_user_name);
		recordPhNo = (EditText) view.findViewById(R.id.record_user_ph_no);
		country_name = (EditText)view.findViewById(R.id.country_name);
		country_code = (EditText) view.findViewById(R.id.country_code);
		addToContactsText = (UbuntuRegularTextView) view.findViewById(R.id.tvAddToContacts);
		addToContactCheckBox = (CheckBox) view.findViewById(R.id.addToContactCb);

		// Colours the add-to-contacts label cyan while checked and black otherwise; resetForm
		// re-checks the box, which fires this listener too.
		addToContactCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked)
				{
					addToContactsText.setTextColor(context.getResources().getColor(R.color.cyan));
				}
				else
				{
					addToContactsText.setTextColor(context.getResources().getColor(R.color.black));
				}
			}
		});
		// The hint tells how many digits to enter: the example number Tools gives for "IN" is
		// turned into a string and its length is put into the hint format, so a ten-digit example
		// yields the argument "10".
		int exampleNumberWidth = ("" + Tools.getExampleNumber("IN")).length();
		String hint = String.format(context.getResources().getString(R.string.country_phone_number_hint_text), "" + exampleNumberWidth);
		recordPhNo.setHint(hint);
		// Tapping the country name opens nothing here; it only asks the listener, if one was
		// given, to show the country list.
		country_name.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(countryCodeListener != null)
				{
					countryCodeListener.showCountryList();
				}
			}
		});
		
		// The name hint is shown in italics by wrapping the resource string in an HTML italic tag.
		nameInput.setHint(Html.fromHtml("<i>"+context.getResources().getString(R.string.enter_ur_name)+"</i>"));
		saveButton.setTag(TAG_SAVE_BUTTON);
		cancelButton.setTag(TAG_CANCEL_BUTTON);
		closeButton.setTag(TAG_CLOSE_BUTTON);
		
		//initialise button listeners
		String allowedCharacters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-.' ";
		
		closeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		
		// The name accepts only ASCII letters, hyphen, dot, apostrophe and space, capitalises
		// words and is capped at 20 characters; the phone number is capped at 17.
		ValidationUtils.setAcceptInPutText(nameInput, allowedCharacters, ValidationUtils.KEY_TYPE_CAP_WORDS);
		ValidationUtils.setTextWatcher(nameInput);
		ValidationUtils.setMaxLength(nameInput, 20);
		ValidationUtils.setMaxLength(recordPhNo, 17);
		setContentView(view);
	}
	
	// clear fields
	private void resetForm()
	{
		// Restores a fresh form: empty inputs, the digit-count hint, the add-to-contacts box
		// checked, and the country code and name taken from their default string resources.
		nameInput.setText("");
		recordPhNo.setText("");
		int exampleNumberWidth = ("" + Tools.getExampleNumber("IN")).length();
		String hint = String.format(context.getResources().getString(R.string.country_phone_number_hint_text), "" + exampleNumberWidth);
		recordPhNo.setHint(hint);
		addToContactCheckBox.setChecked(true);
		country_code.setText(R.string.default_country_code);
		country_name.setText(R.string.default_country_name);
		
	}

	private void resetAndDismiss()
	{
		resetForm();
		dismiss();
	}

	public void cancelPressed()
	{
		resetAndDismiss();
	}

	private void saveRecord()
	{
		// validateInput shows its own toast on failure, so nothing more is done here.
		if(validateInput())
		{
			if(contactsPanel!=null)
			{
				// The contact book gets the full number with the country code in front, while the
				// panel below receives the code and the number separately.
				if(addToContactCheckBox.isChecked())
				{
					//get the edited input for name field
					String editedUserName = Tools.removeExtraSpaces(nameInput.getText().toString().trim());
					String phno = getFullPhoneNumber();
					String contactId = saveContact(editedUserName,phno);
					// saveContact returns "-1" when the batch fails, so the toast appears only for
					// a real raw contact id; on failure nothing is shown and the record is still
					// added to the panel.
					if(contactId!=null && contactId.length() > 0 && !"-1".equals(contactId))
					{
						Tools.showToast(context, getContext().getResources().getString(R.string.contact_added));
					}
				}

				// The name is trimmed, has extra spaces removed by Tools and is capitalised before
				// it is stored; the number goes through removeStartingZeroFromNumber.
				String userName = Tools.makeStringCapital(Tools.removeExtraSpaces(nameInput.getText().toString().trim()));
				contactsPanel.addNewRecord(userName, Tools.removeStartingZeroFromNumber(getPhoneNumberInput()), getCountryCodeInput());
				resetAndDismiss();
			}
		}
	}

	

	//returns the phone number with country code (country code followed by the phone number without leading zeros)
	private String getFullPhoneNumber()
	{
		// The country code text is used untrimmed, while the number is trimmed before going
		// through removeStartingZeroFromNumber; code "+44" and input " 07700" give "+44" followed
		// by whatever that call returns for "07700".
		return country_code.getText().toString() + Tools.removeStartingZeroFromNumber(recordPhNo.getText().toString().trim());
	}

	// return true if user name and phone number provided else false
	private boolean validateInput()
	{
		// Hides the keyboard and cancels any toast still on screen, so the error toast below is
		// shown fresh.
		Tools.hideKeyboard(getContext(), nameInput);		
		Tools.cancelToastIfShowing();
		// Checks run in order and stop at the first failure: empty name, then empty number, then a
		// full number equal to the signed-in user's own number with country code, which is
		// rejected.
		if(nameInput.getText().toString().trim().isEmpty())
		{
			
			Tools.showToast(context, context.getResources().getString(R.string.error_enter_ur_name));
			return false;
		}
		else if(recordPhNo.getText().toString().trim().isEmpty())
		{
			Tools.showToast(context, context.getResources().getString(R.string.error_enter_ur_no));
			return false;
		}
		else if(AuthDetails.getPhoneNumberWithCountryCode().trim().equals(getFullPhoneNumber().trim()))
		{	
			Tools.showToast(context,context.getResources().getString( R.string.record_share_error_screen));
			return false;
		}
		return true;
	}

	

	
	private void configureWindow()
	{
		// Touches outside the dialog do not close it.
		this.setCanceledOnTouchOutside(false);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window is fully transparent, so only the inflated layout's own background shows.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void setSelectedContactsPanel(SelectedContactsPanel panel)
	{
		contactsPanel = panel;
	}
	
	public SelectedContactsPanel getSelectedContactsPanel()
	{
		return contactsPanel;
	}

	@Override
	public void onClick(View view)
	{
		// Cancel and close behave the same: both clear the form before dismissing, so a reopened
		// dialog starts empty.
		if(view.equals(cancelButton))
		{
			cancelPressed();
		}
		else if(view.equals(closeButton))
		{
			cancelPressed();
		}
		else if(view.equals(saveButton))
		{
			saveRecord();
		}
	}

	/**
	 * add name and phone number as a new contact in the phone contact book
	 * @param userName - name to add into contact book
	 * @param phone - phone number of the user
	 * @return - saved raw contact Id, or -1 on failure
	 */
	private String saveContact(String userName,String phone)
	{
		int userId;
		ArrayList<ContentProviderOperation> ops = new ArrayList<>();
		//add name and phone number as new contact in phone contact book
		try
		{
			// Index of the raw-contact insert within the batch (0); the two data rows use it as a
			// back reference so they attach to the raw contact created in the same applyBatch
			// call.
			int rawContactInsertIndex = ops.size();
			// Null account type and name create the raw contact without an account.
			ops.add(ContentProviderOperation.newInsert(
					ContactsContract.RawContacts.CONTENT_URI)
					.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
					.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
					.build());

			ops.add(ContentProviderOperation
					.newInsert(ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
							rawContactInsertIndex)
					.withValue(ContactsContract.Data.MIMETYPE,
							ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
							userName).build());

			ops.add(ContentProviderOperation
					.newInsert(ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(
							ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
							rawContactInsertIndex)
					.withValue(ContactsContract.Data.MIMETYPE,
							ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
					.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
							ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());

			// applyBatch runs the three inserts together; any exception from it, from reading the
			// result or from parsing is caught below and becomes -1.
			ContentProviderResult[] res = context.getContentResolver().applyBatch(
					ContactsContract.AUTHORITY, ops);
			// The first result is the new raw contact's URI; its last path segment is parsed as
			// the id, so a URI ending in /42 gives 42.
			String uri = res[0].uri.toString();
			int start = uri.lastIndexOf("/");
			int end = uri.length();
			userId = Integer.parseInt(uri.subSequence(start + 1, end).toString());
		}
		catch (Exception e)
		{
			Debug.printException(e);
			userId = -1;
		}
		return String.valueOf(userId);
	}

	/**
	 * show keyboard & open dialog
	 */
	public void showDialog()
	{
		if(nameInput!=null)
			Tools.showKeyBoardOnEditText(nameInput);
		show();
	}

	private String getCountryCodeInput()
	{
		return country_code.getText().toString().trim();
	}
	
	private String getPhoneNumberInput()
	{
		return recordPhNo.getText().toString().trim();
	}
}
