// Stand-in for the Firebase Realtime Database client (com.google.firebase.database): the server
// can't be had here, so the database is one in-process tree of JSON values. See README.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
