/*
 * One constructor stores four views of a layout. The other stores a RoomDatabase and builds an
 * insertion adapter, an update adapter and an OrderRecords delete statement into the same Object
 * fields. Which constructor ran decides what each field holds. getRoot needs the view form, and
 * insert needs the database form, since each casts rootView and the other form fails with
 * ClassCastException.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.bridazo.gardenphoto.database.dao.OrderRecordsDeleteStatement;
import com.bridazo.gardenphoto.database.dao.SharedInsertionAdapter;
import com.bridazo.gardenphoto.database.dao.SharedUpdateAdapter;
import com.bridazo.gardenphoto.database.table.OrderRecords;

// Serves both as a view binding and as a DAO; rootView holds the RoomDatabase in the DAO case
public final class ImageViewBinding implements ViewBinding {
    public final Object rootView;
    public final Object image;
    public final Object mlCard;
    public final Object tvDescription;

    public ImageViewBinding(RelativeLayout rootView, ImageView image, MaterialCardView mlCard, TextView tvDescription) {
        this.rootView = rootView;
        this.image = image;
        this.mlCard = mlCard;
        this.tvDescription = tvDescription;
    }

    public ImageViewBinding(RoomDatabase database) {
        this.rootView = database;
        this.image = new SharedInsertionAdapter(this, database, 2);
        this.mlCard = new SharedUpdateAdapter(this, database, 1);
        // Holds the classId 0 statement, whose query deletes every OrderRecords row.
        this.tvDescription = new OrderRecordsDeleteStatement(database, 0);
        new OrderRecordsDeleteStatement(database, 1);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return (RelativeLayout)this.rootView;
    }

    /**
     * Runs the insert inside a transaction. If the adapter throws, setTransactionSuccessful is
     * skipped and endTransaction in finally rolls the insert back; otherwise it commits.
     */
    public final void insert(OrderRecords records) {
        ((RoomDatabase)this.rootView).assertNotSuspendingTransaction();
        ((RoomDatabase)this.rootView).beginTransaction();
        try {
            ((EntityInsertionAdapter)this.image).insert(records);
            ((RoomDatabase)this.rootView).setTransactionSuccessful();
        }
        finally {
            ((RoomDatabase)this.rootView).endTransaction();
        }
    }
}
