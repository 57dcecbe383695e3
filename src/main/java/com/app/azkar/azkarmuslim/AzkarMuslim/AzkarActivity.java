/*
 * Shows the list of azkar categories and opens the matching detail screen when one is chosen.
 * Titles and sizes come from two resource arrays, paired by index into ModelTitleAzkar items that
 * AdapterTitleAzkar displays. This activity is the adapter's click listener, and on a click it
 * sends the chosen item's name to DetailAzkarActivity under the ARGS_TITLE key.
 */
package com.app.azkar.azkarmuslim.AzkarMuslim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.app.azkar.azkarmuslim.R;
import com.app.azkar.azkarmuslim.helper.Clicker.OnItemClickListener;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import java.util.ArrayList;

public class AzkarActivity extends AppCompatActivity implements OnItemClickListener {

    private Toolbar toolbar;
    private TextView viewTitlePage;

    private AdapterTitleAzkar adapterTitleAzkar;
    private RecyclerView recyclerView;
    private ArrayList<ModelTitleAzkar> mListTitleAzkar;

    private int[] arSizeAzkar;
    private String[] arTitleAzkar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azkar);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewTitlePage = findViewById(R.id.title_toolbar);
        viewTitlePage.setText("الأذكار");

        // The arrays are parallel: entry i of titleAzkar pairs with entry i of sizeAzkar. The loop
        // runs over sizeAzkar's length, so titleAzkar must have at least as many entries or
        // indexing it throws ArrayIndexOutOfBoundsException.
        arTitleAzkar = getResources().getStringArray(R.array.titleAzkar);
        arSizeAzkar = getResources().getIntArray(R.array.sizeAzkar);

        recyclerView = findViewById(R.id.list_view_title_azkar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mListTitleAzkar = new ArrayList<>();

        for (int i = 0; i<arSizeAzkar.length; i++){

            mListTitleAzkar.add(new ModelTitleAzkar(arTitleAzkar[i],arSizeAzkar[i]));
        }

        adapterTitleAzkar = new AdapterTitleAzkar(this,mListTitleAzkar);
        recyclerView.setAdapter(adapterTitleAzkar);
        adapterTitleAzkar.setOnClickListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so it returns to the previous activity the
        // same way the back key does.
        onBackPressed();
        Animatoo.animateSlideRight(this);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Animatoo.animateSlideRight(this);
    }

    @Override
    public void OnItemClick(View view, int position) {

        // The position indexes mListTitleAzkar directly, so it relies on the adapter showing this
        // list in the same order.
        ModelTitleAzkar azkar = mListTitleAzkar.get(position);

        Intent intent = new Intent(this,DetailAzkarActivity.class);
        // DetailAzkarActivity uses this string both as its toolbar title and as the asset file
        // name, so it must match a file named after it with a .json suffix in assets.
        intent.putExtra("ARGS_TITLE",azkar.getName());

        startActivity(intent);


    }


}
