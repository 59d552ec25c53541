// The interface app.options.DefaultOptions implements; no file calls a member of it, so it has none.
package config

interface Options
