package com.example.benetech.littlenoise.database;

import android.database.Cursor;

import com.example.benetech.littlenoise.bean.Document;

/**
 * Access to the saved documents (NoiseDocument).
 */
public interface DocumentDao {
    void InsertDocument(Document document);

    void deleteDocumet(int id);

    Cursor getAllDocument();

    Document getDocument(Integer mID);

    Document getTopDocument();
}
