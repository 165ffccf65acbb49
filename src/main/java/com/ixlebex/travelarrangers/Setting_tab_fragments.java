/*
 * Fills a settings list with fixed option labels and, on a tap, starts Location_pass with the
 * tapped label passed as the KEY_VAL_PASS extra. Every option goes through that one activity, so
 * the label text itself tells the next screen which setting was chosen.
 */
package com.ixlebex.travelarrangers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Setting_tab_fragments extends Fragment
{
	ListView lv1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view=inflater.inflate(R.layout.settingtabfragment, container, false);
		lv1=(ListView) view.findViewById(R.id.listView1);	
		 
		  // These thirteen labels are sent word for word as the extra, so changing the spelling of
		  // one changes the value Location_pass receives.
		  String[] values = new String[] { "User Activaction", "User Deactivaction", "Create New Account",
				  "Change Password", "Pin Setting",
				 "Change Pin", "Splash Screen", "Change Share Links", "Add Picture","Sound Control",
				 "Change Theme","Change App View","Check App Updates"};

				    // initiate the listadapter
				    ArrayAdapter<String> files = new ArrayAdapter<String>(getActivity(),
				        R.layout.textviewforlistview, values);

				    // assign the list adapter
				  
				    lv1.setAdapter(files);
				   
				    lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id)
						{
							// The item is read back from the adapter at the tapped position; with
							// this string array that is the label itself, for example position 4
							// gives "Pin Setting".
							final String item = (String) lv1.getItemAtPosition(position);
							Intent password_intent=new Intent(getActivity(),Location_pass.class);
							password_intent.putExtra("KEY_VAL_PASS", item);
	                        startActivity(password_intent);
							
						}
					});
		
		return view;
	}}
