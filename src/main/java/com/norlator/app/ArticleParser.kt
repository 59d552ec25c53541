package com.norlator.app

/**
 * RoaxApp sets one instance as AppData.parser at start. Nothing in the app reads it yet, so it has
 * no members.
 */
class ArticleParser
