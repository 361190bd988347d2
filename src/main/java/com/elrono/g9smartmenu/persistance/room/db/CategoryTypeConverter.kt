package com.elrono.g9smartmenu.persistance.room.db

/**
 * Named by MenuDataBase's @TypeConverters. Every column of both tables is a plain int or String,
 * so it converts nothing and the DAO impls ask for no converter.
 */
class CategoryTypeConverter
