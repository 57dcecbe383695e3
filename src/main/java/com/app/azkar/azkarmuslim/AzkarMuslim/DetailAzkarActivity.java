/*
 * Shows every entry of one azkar category, chosen by the ARGS_TITLE extra, which becomes the
 * toolbar title and names the asset file to load. onCreate builds an empty list and adapter, then
 * getAzkarJson reads that JSON asset and parses its data array into ModelAzkar items. The adapter
 * is attached to the RecyclerView only after parsing completes. Tapping an entry's detail button
 * opens a popup menu that either shares the entry as plain text or copies it to the clipboard.
 */
package com.app.azkar.azkarmuslim.AzkarMuslim;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.app.azkar.azkarmuslim.R;
import com.app.azkar.azkarmuslim.helper.Clicker.OnItemClickListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailAzkarActivity extends AppCompatActivity implements OnItemClickListener {

    private Toolbar toolbar;
    private TextView viewTitlePage;

    private AdapterAzkar adapterAzkar;
    private String TitlePage;
    private String TYPE_AZKAR;
    private RecyclerView recyclerViewAzkar;
    private ArrayList<ModelAzkar> listAzkar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_azkar);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // If the extra is absent this is null, and string concatenation below then looks for an
        // asset named null.json.
        TYPE_AZKAR = getIntent().getStringExtra("ARGS_TITLE");

        viewTitlePage = findViewById(R.id.title_toolbar);
        viewTitlePage.setText(TYPE_AZKAR);

        recyclerViewAzkar = findViewById(R.id.recycler_view_azkar);
        listAzkar = new ArrayList<>();
        // The adapter keeps this list by reference, so entries added in getAzkarJson show up
        // without handing it a new list.
        adapterAzkar = new AdapterAzkar(this,listAzkar);
        adapterAzkar.setOnItemClickListener(this);

        recyclerViewAzkar.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAzkar.setHasFixedSize(true);

        getAzkarJson();
    }

    private void getAzkarJson() {

        // Lines are joined without their line breaks; JSON treats newlines between tokens as
        // whitespace, so parsing is unaffected.
        StringBuffer buffer = new StringBuffer();
        BufferedReader reader = null;

        try {

            // Read the JSON asset named after the selected azkar type.
            reader = new BufferedReader(new InputStreamReader(getAssets().open(TYPE_AZKAR+".json")));

            String lineJson;

            while (  (lineJson = reader.readLine())!= null) {

                buffer.append(lineJson);
            }

        } catch (IOException e) {

            // A missing or unreadable asset is only logged. The buffer stays empty or partial, and
            // the parse below then throws JSONException.
            e.printStackTrace();
        }finally {

            // Closing in finally releases the asset stream after both success and a read failure;
            // reader is still null if open itself threw.
            try {
                if (reader != null) {
                    reader.close();
                }

            } catch (IOException e) {

                e.printStackTrace();
            }
        }

        String jsonFile = buffer.toString();

        try {
            // Expects a top-level object with a "data" array of objects, each holding string
            // fields title, text and footer. A missing key throws JSONException and ends the loop,
            // keeping only the entries parsed before it.
            JSONObject jsonObject = new JSONObject(jsonFile);

            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for(int i = 0; i<jsonArray.length(); i++){

                JSONObject object = jsonArray.getJSONObject(i);

                String title = object.getString("title");
                String text = object.getString("text");
                String footer = object.getString("footer");

                listAzkar.add(new ModelAzkar(title,text,footer));
            }

            // Reached only if the whole array parses; after any JSONException the adapter is never
            // set and the list stays blank, even if some entries were added.
            recyclerViewAzkar.setAdapter(adapterAzkar);


        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void OnItemClick(View view, final int position) {

         // The popup is anchored to the tapped detail image that AdapterAzkar passes in.
         PopupMenu menu = new PopupMenu(this, view);

         menu.inflate(R.menu.menu_option_azkar);

         menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
             @Override
             public boolean onMenuItemClick(MenuItem item) {


                // position was captured when the menu was built; the list does not change after
                // loading, so it still points at the tapped entry.
                ModelAzkar azkar = listAzkar.get(position);

                 switch (item.getItemId()){

                     case R.id.menu1:

                         // The shared text is the title in double parentheses, a newline, then the
                         // text in single parentheses, with the footer left out. For title T and
                         // text X it is ((T)), newline, (X).
                         ShareCompat.IntentBuilder.from(DetailAzkarActivity.this)
                                 .setType("text/plain")
                                 .setChooserTitle("مشاركة")
                                 .setText("(("+azkar.getTitle() +"))\n"+ "(" +azkar.getText() + ")")
                                 .startChooser();

                         break;

                     case R.id.menu2:

                         ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                         // The title becomes the clip's label and only the text is copied as its
                         // content.
                         ClipData clip = ClipData.newPlainText(azkar.getTitle(),azkar.getText());
                         clipboard.setPrimaryClip(clip);

                         Snackbar.make(view, "تم النسخ للحافظة", Snackbar.LENGTH_LONG).setAction("Action", null).show();

                         break;


                 }

                 return false;
             }
         });

        menu.show();

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        return super.onContextItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up navigation goes through back handling, so it returns to the category list that
        // started this activity.
        onBackPressed();

        return true;
    }

}
