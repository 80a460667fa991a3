/*
 * JUnit tests of the operations that move stock: fornecimentos add units to a product, pedidos
 * remove them, and the pedido lookups report empty results as exceptions. Each test builds its own
 * supplier, client and products with names from the CadastrosTest helpers. They rely on employee
 * 1, with password admin, already being in the database.
 */
package fachada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import basicas.Fornecimento;
import basicas.ItemFornecimento;
import basicas.ItemPedido;
import basicas.Pedido;
import basicas.Produto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

// Login, fornecimentos e pedidos pela Fachada, como as telas os chamam, no banco de stubs/.
public class MovimentosTest {
	static final Fachada fachada = Fachada.getInstance();
	/**
	 * Today's date in the day/month/year form the Fachada methods take, fixed when the class
	 * loads.
	 */
	static final String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

	/**
	 * Each product gets a fresh stock category of its own, because a category can be registered
	 * only once. All these products share the type TIPO.
	 */
	public static Produto novoProduto(double preco) throws Exception {
		String categoria = "CAT " + CadastrosTest.unico();
		fachada.cadastraEstoque(categoria, "fundo");
		String nome = "PRODUTO " + CadastrosTest.unico();
		fachada.cadastraProduto("TIPO", preco, "descricao", nome, categoria);
		return fachada.consultaProdutoNome(nome).get(0);
	}

	@Test
	void login() throws Exception {
		// The password match is case-sensitive: ADMIN fails where admin succeeds, and each failure
		// returns null.
		assertEquals("ADMINISTRADOR", fachada.fazerLogin(1, "admin").getNome());
		assertNull(fachada.fazerLogin(1, "ADMIN"));
		assertNull(fachada.fazerLogin(1, "ERRADA"));
	}

	@Test
	void fornecimento() throws Exception {
		String fornecedor = "FORNECEDOR " + CadastrosTest.unico();
		fachada.cadastraFornecedor(fornecedor, CadastrosTest.unico(), "rua");
		Produto arroz = novoProduto(5), feijao = novoProduto(7);

		// Each item is a product id, a unit cost and a number of units, so the total is 3.5 × 10 +
		// 4.0 × 2 = 35 + 8 = 43.
		fachada.adicionarFornecimento(fornecedor,
				List.of(new ItemFornecimento(arroz.getId(), 3.5, 10), new ItemFornecimento(feijao.getId(), 4.0, 2)), hoje);

		List<Fornecimento> porFornecedor = fachada.consultaFornecimentoFornecedor(fornecedor);
		assertEquals(1, porFornecedor.size());
		Fornecimento f = porFornecedor.get(0);
		assertEquals(fornecedor, f.getFornecedor().getNomeFornecedor());
		assertEquals(43.0, f.getValorTotal());
		// Items keep insertion order, so index 0 is the first item given, arroz.
		ItemFornecimento item = f.getItens().get(0);
		assertEquals(arroz.getNome(), item.getNomeProduto());
		assertEquals(10, item.getUnidades());
		assertEquals(3.5, item.getValor_compra());
		assertEquals(1, fachada.consultaFornecimentoData(hoje).stream().filter(x -> x.getId() == f.getId()).count());
		assertEquals(2, fachada.consultaFornecimentoId(f.getId()).get(0).getItens().size());

		// as unidades fornecidas entram no estoque do produto
		assertEquals(10, fachada.getQuantidadeProduto(arroz.getId()));
		assertEquals(2, fachada.getQuantidadeProduto(feijao.getId()));
	}

	@Test
	void pedido() throws Exception {
		String cpf = CadastrosTest.cpf();
		fachada.cadastrarCliente("CLIENTE " + cpf, cpf, "01/02/1980", hoje, "RUA-1-BAIRRO", "1", "2");
		int cliente = fachada.consultaClienteCpf(cpf).get(0).getIdCliente();
		String fornecedor = "FORNECEDOR " + cpf;
		// The client's CPF also serves as the supplier's CNPJ, which keeps both unique for the
		// run.
		fachada.cadastraFornecedor(fornecedor, cpf, "rua");
		Produto arroz = novoProduto(2.5), feijao = novoProduto(4);
		// Twenty units of each product are supplied first, so the pedido has stock to take from.
		fachada.adicionarFornecimento(fornecedor,
				List.of(new ItemFornecimento(arroz.getId(), 1, 20), new ItemFornecimento(feijao.getId(), 1, 20)), hoje);

		// Employee 1 takes the pedido. Items are units and a product priced from that product: 3 ×
		// 2.5 + 2 × 4 = 7.5 + 8 = 15.5.
		fachada.adicionarPedido(hoje, cliente, 1, List.of(new ItemPedido(3, arroz), new ItemPedido(2, feijao)));

		// A search by the CPF digits finds CLIENTE followed by the CPF, so the name lookup matches
		// part of the name.
		Pedido p = fachada.consultaPedidoNomeCliente(cpf).get(0);
		assertEquals(cliente, p.getIdCliente());
		assertEquals(15.5, p.getValorTotal());
		List<ItemPedido> itens = fachada.getItensPedido(p.getId());
		assertEquals(2, itens.size());
		assertEquals(arroz.getNome(), itens.get(0).getProduto().getNome());
		assertEquals(3, itens.get(0).getUnidades());
		assertEquals(2.5, itens.get(0).getValorVenda());
		assertEquals(p.getId(), fachada.consultaPedidoId(p.getId()).get(0).getId());
		assertEquals(1, fachada.consultaPedidoData(hoje).stream().filter(x -> x.getId() == p.getId()).count());

		// as unidades pedidas saem do estoque do produto
		assertEquals(17, fachada.getQuantidadeProduto(arroz.getId()));
		// Stock after the pedido: 17 is 20 supplied minus 3 ordered, and 18 is 20 minus 2.
		assertEquals(18, fachada.getQuantidadeProduto(feijao.getId()));

		// um cliente com dois pedidos
		fachada.adicionarPedido(hoje, cliente, 1, List.of(new ItemPedido(1, arroz)));
		// Both pedidos of the client are returned, the second with a single item.
		assertEquals(2, fachada.consultaPedidoClienteID(cliente).size());
	}

	@Test
	void pedidoSemResultado() {
		// Ids, dates and names that match nothing; the name uses a fresh suffix so no client has
		// it.
		assertEquals("Pedido Inexistente!", assertThrows(Exception.class, () -> fachada.consultaPedidoId(-1)).getMessage());
		assertEquals("Pedidos Inexistentes Nesta Data!",
				assertThrows(Exception.class, () -> fachada.consultaPedidoData("01/01/1900")).getMessage());
		assertEquals("Pedidos Inexistentes Para Este Cliente!",
				assertThrows(Exception.class, () -> fachada.consultaPedidoClienteID(-1)).getMessage());
		assertEquals("Pedidos Inexistentes Para Este Cliente!",
				assertThrows(Exception.class, () -> fachada.consultaPedidoNomeCliente("NINGUEM " + CadastrosTest.unico())).getMessage());
	}
}
