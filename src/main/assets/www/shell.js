// Sends a message to the app through the DaraShell bridge, which the app offers to these pages only.
function send(type, fields) {
  var message = { type: type };
  for (var key in fields || {}) message[key] = fields[key];
  DaraShell.postMessage(JSON.stringify(message));
}
