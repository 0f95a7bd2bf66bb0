/*
 * Shows every category from the application's shared DatabaseHelper as a list and, on a tap, opens
 * SmsViewActivity at that category's first message.
 */
package com.lanmelix.lovesmsmessages;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanmelix.lovesmsmessages.database.DatabaseHelper;
import com.lanmelix.lovesmsmessages.model.Category;

import java.util.List;

public class CategoryListActivity extends ListActivity {
	DatabaseHelper db;
	List<Category> categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		db = ((SmsApplication) getApplication()).getDB();
		categories = db.getAllcategory();
		// ArrayAdapter labels each row with toString, which Category answers with its name, and
		// row positions index straight into categories.
		setListAdapter(new ArrayAdapter<Category>(this, android.R.layout.simple_list_item_1, categories));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Category cat = categories.get(position);
		Intent i = new Intent(this, SmsViewActivity.class);
		i.putExtra("categoryid", cat.getId());
		// getSmsInCategory orders by id, so element 0 is the category's lowest-id message, sent as
		// the starting smsid.
		i.putExtra("smsid", db.getSmsInCategory(cat.getId()).get(0).getId());
		i.putExtra("positionid", 1);
		startActivity(i);
	}
}
