/*
 * Shows one of two fragments in a single container and swaps them with replace on each button
 * click. Each click builds a new fragment from the extras of the starting intent. On first
 * creation it clicks the contents button itself, so the chapter list appears first.
 */
package com.prinelix.novel.app.gallelio.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.book.ui.HighlightListFragment
import app.book.ui.TableOfContentsFragment
import com.prinelix.novel.R
import epub.Publication

/**
 * The reader's contents and highlights (activity_content_highlight), which FolioActivity starts for
 * its result: the chapters (TableOfContentsFragment, whose pick finishes this screen with the
 * chapter) and the book's highlights (HighlightListFragment), under the buttons that switch them.
 */
class ContentHighlightActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_highlight)
        val contents = findViewById<View>(R.id.btn_contents)
        contents.setOnClickListener {
            show(TableOfContentsFragment.newInstance(intent.getSerializableExtra("PUBLICATION") as Publication?,
                intent.getStringExtra("selected_chapter_position"), intent.getStringExtra("book_title")))
        }
        findViewById<View>(R.id.btn_highlights).setOnClickListener {
            show(HighlightListFragment.newInstance(intent.getStringExtra("com.gallelio.extra.BOOK_ID"), intent.getStringExtra("book_title")))
        }
        // This runs only on first creation: after recreation the fragment manager restores
        // whichever fragment was showing, and a click here would replace it with the contents
        // again.
        if (savedInstanceState == null) contents.performClick()
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.layout_content_highlights, fragment).commit()
    }
}
