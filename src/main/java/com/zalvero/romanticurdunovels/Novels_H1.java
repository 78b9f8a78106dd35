package com.zalvero.romanticurdunovels;

import androidx.appcompat.app.AppCompatActivity;

// Placeholder novel screen: its text is not in the sources, so it shows only its title (its label).
public class Novels_H1 extends AppCompatActivity {
}
