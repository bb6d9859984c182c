// Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
// answers GET /dashboard/summary?mode=monthly for one token. At each request it reads the
// transactions file (CSV lines date,type,category,amount: YYYY-MM-DD, income or expense, a positive
// amount), keeps the current month's rows by this machine's clock and answers their totals and
// movements, newest first; 401 without "Authorization: Bearer TOKEN".
// Start: java stubs/backend/SummaryServer.java PORT TOKEN FILE
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.StringJoiner;

public class SummaryServer {

  public static void main(String[] args) throws IOException {
    String authorization = "Bearer " + args[1];
    Path file = Path.of(args[2]);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
    server.createContext("/dashboard/summary", exchange -> {
      if (!exchange.getRequestMethod().equals("GET")
          || !"mode=monthly".equals(exchange.getRequestURI().getQuery())) {
        answer(exchange, 404, "");
      } else if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
        answer(exchange, 401, "");
      } else {
        answer(exchange, 200, summary(Files.readAllLines(file)));
      }
    });
    server.start();
    System.out.println("Backend stand-in on http://127.0.0.1:" + args[0]);
  }

  private static void answer(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  static String summary(List<String> lines) {
    String month = YearMonth.now() + "-";
    List<String[]> rows = new ArrayList<>();
    for (String line : lines) {
      String[] fields = line.split(",");
      if (fields.length == 4 && fields[0].trim().startsWith(month)) {
        for (int i = 0; i < 4; i++) fields[i] = fields[i].trim();
        rows.add(fields);
      }
    }
    // Newest date first; within a day the line written last comes first.
    Collections.reverse(rows);
    rows.sort(Comparator.comparing((String[] row) -> row[0]).reversed());
    double income = 0;
    double expense = 0;
    StringJoiner transactions = new StringJoiner(",", "[", "]");
    for (String[] row : rows) {
      double amount = Double.parseDouble(row[3]);
      if (row[1].equals("income")) income += amount;
      else expense += amount;
      transactions.add("{\"category\":" + quote(row[2]) + ",\"amount\":" + amount
          + ",\"type\":" + quote(row[1]) + ",\"date\":" + quote(row[0]) + "}");
    }
    return "{\"period\":{\"balance\":" + (income - expense) + ",\"totalIncome\":" + income
        + ",\"totalExpense\":" + expense + "},\"transactions\":" + transactions + "}";
  }

  private static String quote(String text) {
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }
}
