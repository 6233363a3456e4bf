/*
 * Shows a three-column photo grid for a user profile (type 0) or a wedding (type 1) and lets the
 * user pick and upload a new photo. newInstance puts the user id, type and wedding id into
 * arguments, and onCreate reads them back. onViewCreated fills the grid from the local data store
 * and sets which buttons show. A pick goes from openGallery through the parent fragment's result
 * to onActivityResult, which opens an upload dialog. The addPhotos methods append server posts and
 * cache them for the user's own profile.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.PhotoAdapter;
import com.elririo.telemedia.bride.lybuzz.model.WeddingPost;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;
import com.elririo.telemedia.bride.lybuzz.util.ImageResizer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

public class WeddingPhotoFragment extends Fragment{

	PhotoAdapter photoAdapter;
	private RecyclerView photoGrid;
	ScrollView emptyLayout;
	RelativeLayout waitLayout;
	RelativeLayout gridContainer;
	private ImageView addPhotoButton;
	  private TextView heading1;
	  private TextView heading2;	
	  private Button inviteButton;
	  /**
	   * Profile kind from the arguments: 0 loads the user's photos, 1 the wedding's.
	   */
	  int profileType = 0;
	  /**
	   * loginDialog holds both the login and the no-wedding notices, so only the latest one is
	   * kept.
	   */
	  Dialog loginDialog, uploadDialog;
	  private String profileUserId = "-2";
	  String tempPhotoPath = "";
	  /**
	   * Raw list of WeddingPost items shown by photoAdapter; onViewCreated may replace it before
	   * the adapter is built.
	   */
	  ArrayList photos = new ArrayList();
	  String weddingId ="";
	
	public static WeddingPhotoFragment newInstance(String userID, int type, String weddingID){
		WeddingPhotoFragment f = new WeddingPhotoFragment();
		Bundle b = new Bundle(1);
		b.putString("profile_userID",userID);
		b.putInt("type", type);		
		b.putString("weddingID",weddingID);
		f.setArguments(b);
		return f;
	}
	
	  /**
	   * Starts an image pick with crop extras, sending output to the temporary file. It starts
	   * from the parent fragment, so the result goes there first. Request code 10107 must match
	   * the case in onActivityResult.
	   */
	  final void openGallery(){
		    Intent photoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);	  	
		    photoIntent.setType("image/*");
			photoIntent.putExtra("crop", "true");
			photoIntent.putExtra("scaleUpIfNeeded", true);
			photoIntent.putExtra("max-width", 30);
			photoIntent.putExtra("max-height", 30);
			photoIntent.putExtra("noFaceDetection", true);		    
	        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, getTempPhotoUri());
	        photoIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());		    	    
		    getParentFragment().startActivityForResult(photoIntent, 10107);
	  }	
	  
	  
	  private Uri getTempPhotoUri(){
		  File file = getTempPhotoFile();
		  return file == null ? null : Uri.fromFile(file);
	  }	  
	  
	  /**
	   * Returns temporary_holder.jpg in the external storage root and creates it if needed. A
	   * failed create is printed, and the File is still returned. Returns null when storage is not
	   * mounted, which makes the output Uri null.
	   */
	  private File getTempPhotoFile() {
		    File file = null;
		    if (isExternalStorageMounted()) {
		      file = new File(Environment.getExternalStorageDirectory(), "temporary_holder.jpg");
		      try {
		        file.createNewFile();
		      } catch (IOException e) {
		        e.printStackTrace();
		      }
		    }
		    return file;
		  }	  
	  
	  private boolean isExternalStorageMounted() {
		    return Environment.MEDIA_MOUNTED.equals(Environment
		        .getExternalStorageState());
		  }	  
	  
	  
	
	/**
	 * Appends posts given as nested JSON arrays; each becomes a WeddingPost tagged with this
	 * fragment's weddingId.
	 */
	public void addPhotosFromArrays(JSONArray posts){
		DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
		int size = posts.length();
		  // 56 dp in pixels, passed to each post; e.g. a density of 3.0 gives 168.
		  int pixelDp = (int)(56 * metrics.density);
		for(int i=0; i<size; i++){
			// A post that fails to parse or save is printed and skipped, so the rest are still
			// added.
			try{
				WeddingPost p = new WeddingPost(posts.getJSONArray(i), pixelDp);
				p.setWeddingId(weddingId);
				photos.add(p);
				// Only posts on the logged-in user's own profile are cached locally.
				if(BridelyBuzzApplication.defaultId.equals(profileUserId))
					BridelyBuzzApplication.dataStore.savePhoto(p);
			}catch(Exception e){e.printStackTrace();}
		}
		System.out.println("PHOTOS:"+photos.size());
		// The grid shows once there is any photo; an empty result leaves the layout as it was and
		// never hides the grid again.
		if(photos.size() != 0){
			  gridContainer.setVisibility(View.VISIBLE);
			  emptyLayout.setVisibility(View.GONE);
		}
		photoAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Same as addPhotosFromArrays, except that each element is read as a JSON object.
	 */
	public void addPhotosFromObjects(JSONArray posts){
		DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
		int size = posts.length();
		  int pixelDp = (int)(56 * metrics.density);
		for(int i=0; i<size; i++){
			try{
				WeddingPost p = new WeddingPost(posts.getJSONObject(i), pixelDp);
				p.setWeddingId(weddingId);
				photos.add(p);
				if(BridelyBuzzApplication.defaultId.equals(profileUserId))
					BridelyBuzzApplication.dataStore.savePhoto(p);
			}catch(Exception e){e.printStackTrace();}
		}
		System.out.println("PHOTOS:"+photos.size());
		if(photos.size() != 0){
			  gridContainer.setVisibility(View.VISIBLE);
			  emptyLayout.setVisibility(View.GONE);
		}
		photoAdapter.notifyDataSetChanged();
	}	
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// The login check runs before the request code is examined, so any result received while
    	// logged out only shows the login notice.
    	if((BridelyBuzzApplication.defaultId == null) || (BridelyBuzzApplication.defaultId.length() == 0)
    			|| (BridelyBuzzApplication.defaultId.equals("-1"))){    			
    		loginDialog = DialogUtils.showOkDialog(getActivity(), "Login", 
        			"Kindly login to be able to post a vibe",
        			new PhotoLoginDismissListener(this));
    		return;
    	}    		
        switch (requestCode) {
        case 10107:
          if (resultCode == android.app.Activity.RESULT_OK) {
            if (data != null) {
            	// The same file that getTempPhotoFile created and that the picker was told to
            	// write to.
            	tempPhotoPath = Environment.getExternalStorageDirectory() + "/temporary_holder.jpg";
            	Bitmap bitmap = null;
            	try{
            	// If resizing throws, bitmap stays null and the preview stays empty, but the
            	// upload dialog still opens.
            	bitmap = new ImageResizer(new File(tempPhotoPath), 360).getBitmap();
            	}catch(Exception e){e.printStackTrace();}
            	
            	uploadDialog = new Dialog(getActivity());
      			uploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      			uploadDialog.setContentView(R.layout.upload_media);
      			EditText comment = (EditText)uploadDialog.findViewById(R.id.to_post_msg);
      			ImageView img = (ImageView)uploadDialog.findViewById(R.id.to_post_img);
      			img.setImageBitmap(bitmap);
      			Button sendBtn = (Button)uploadDialog.findViewById(R.id.to_upload_btn);
      			// The submit listener gets this fragment and the comment field to send the post.
      			sendBtn.setOnClickListener(new CommentPhotoSubmitListener(this, comment));
      			uploadDialog.show();
            }
          }
          break;
        }
    }	
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		profileUserId = getArguments().getString("profile_userID");
		profileType = getArguments().getInt("type");
		weddingId = getArguments().getString("weddingID");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.wedding_photo_layout, container, false);
		photoGrid = (RecyclerView) mainView.findViewById(R.id.gridView1);
		photoGrid.setHasFixedSize(true);
		GridLayoutManager staggeredLayoutManager = new GridLayoutManager(getActivity(), 3);
		photoGrid.setLayoutManager(staggeredLayoutManager);	
		gridContainer = (RelativeLayout)mainView.findViewById(R.id.grid_layout);
		emptyLayout = (ScrollView)mainView.findViewById(R.id.empty_layout);
		waitLayout = (RelativeLayout)mainView.findViewById(R.id.wait_layout);
		addPhotoButton = (ImageView)mainView.findViewById(R.id.add_photo);
		  heading1 = (TextView) mainView.findViewById(R.id.m1);
		  heading2 = (TextView) mainView.findViewById(R.id.m2);
		  inviteButton = (Button) mainView.findViewById(R.id.invite_btn);		
		return mainView;
	}

	@Override
	public void onViewCreated(View arg0, Bundle arg1) {
		super.onViewCreated(arg0, arg1);
		// The user's own profile of type 0 loads cached user photos, and type 1 with a weddingId
		// loads that wedding's photos; otherwise the list stays empty.
		if(BridelyBuzzApplication.defaultId.equals(profileUserId) && (profileType == 0)){
			photos = BridelyBuzzApplication.dataStore.getUserPhotos(profileUserId);
			if(photos.size() != 0){
				gridContainer.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
			}
		}
		else if((profileType == 1) && (weddingId != null))
		{	photos = BridelyBuzzApplication.dataStore.getWeddingPhotos(weddingId);
			if(photos.size() != 0){
				gridContainer.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
			}
		}
		photoAdapter = new PhotoAdapter(getActivity(), photos);
		photoGrid.setAdapter(photoAdapter);
		// The add button shows on the user's own profile, or on a type 1 profile whose weddingId
		// is not "-1"; otherwise it is invisible but keeps its space.
		if(BridelyBuzzApplication.defaultId.equals(profileUserId)){	
		addPhotoButton.setVisibility(View.VISIBLE);
		}
		else{
			if(!weddingId.equals("-1") && (profileType == 1)){	
				addPhotoButton.setVisibility(View.VISIBLE);
			}
			else
				addPhotoButton.setVisibility(View.INVISIBLE);
		}
		if (addPhotoButton != null) {
			addPhotoButton.setOnClickListener(new AddPhotoClickListener(this));
			}
		
		  heading1.setTypeface(BridelyBuzzApplication.fontThin);
			heading2.setTypeface(BridelyBuzzApplication.fontRegular);
		  // The invite button goes through InviteClickListener2's login and wedding checks, while
		  // the add button opens the gallery directly.
		  inviteButton.setOnClickListener(new InviteClickListener2(this));			
	}

}
